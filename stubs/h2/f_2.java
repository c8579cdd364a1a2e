// Stand-in for Compose UI's Shape (R8 merged it into this class; the int is its kind). RectangleShape is
// i0.D_2.a_3; other shapes extend this class.
package h2;

public class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    public f_2() {
        this(0);
    }
}
