// Stand-in for Compose foundation's InsetsPaddingModifier (windowInsetsPadding(insets)).
package A;

public final class g0_2 implements b0.p_2 {
    public final int a;
    public final a0_2 b;

    public g0_2(int kind, a0_2 insets) {
        this.a = kind;
        this.b = insets;
    }
}
