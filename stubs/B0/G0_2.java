// Stand-in for Compose UI's AndroidCompositionLocals / CompositionLocals: n = LocalLayoutDirection.
package B0;

public final class G0_2 {
    public static final P.y_2 n = new P.T0_2(() -> null);
}
