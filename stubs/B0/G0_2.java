// Stand-in for Compose UI's AndroidCompositionLocals / CompositionLocals: n = LocalLayoutDirection,
// h = LocalHapticFeedback (a ComposeView provides its own; the default has no view and does nothing).
package B0;

public final class G0_2 {
    /**
     * The default gives null in this stub, unlike Compose, which throws when no layout direction
     * is provided.
     */
    public static final P.y_2 n = new P.T0_2(() -> null);
    public static final P.y_2 h = new P.T0_2(() -> new q0.a_2(null));
}
