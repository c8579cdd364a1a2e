// Stand-in for Compose foundation's WindowInsetsPaddingKt: a = ModifierLocalConsumedWindowInsets
// (the insets already consumed by outer padding; none here).
package A;

public final class h0_2 {
    public static final z0.f_2 a = new z0.f_2();
}
