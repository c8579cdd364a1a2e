// Stand-in for Firebase messaging's MessagingClientEventExtension (a = the client event).
package U2;

public final class e_2 {
    public final Object a;

    public e_2(Object messagingClientEvent) {
        this.a = messagingClientEvent;
    }
}
