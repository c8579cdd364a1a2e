// Stand-in for Compose UI's FocusDirection (value class around an int).
package g0;

public final class d_2 {
    public final int a;

    public d_2(int value) {
        this.a = value;
    }
}
