// Stand-in for a Compose foundation padding element (R8 lambda class, kind + side).
package A;

public final class i0_2 implements b0.p_2 {
    public final int a;
    public final int b;

    public i0_2(int kind, int side) {
        this.a = kind;
        this.b = side;
    }
}
