// Stand-in for Compose foundation's BoxWithConstraintsScopeImpl: a = density, b = constraints,
// a() = maxWidth in dp.
package A;

public final class u_2 {
    public final X0.c_2 a;
    public final long b;
    private final float maxWidth;

    public u_2(X0.c_2 density, long constraints, float maxWidth) {
        this.a = density;
        this.b = constraints;
        this.maxWidth = maxWidth;
    }

    public float a() {
        return maxWidth;
    }
}
