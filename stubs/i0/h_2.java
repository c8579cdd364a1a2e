// Stand-in for Compose UI's Path() factory.
package i0;

public final class h_2 {
    public static f_2 a() {
        return new f_2();
    }
}
