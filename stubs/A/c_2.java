// Stand-in for Compose foundation's BoxWithConstraints / Spacer / windowInsetsPadding (R8-merged):
// a = BoxWithConstraints(modifier, alignment, content) (its content gets a BoxWithConstraintsScope, as
// in A.s_2), b = Spacer(modifier), f = safeDrawingPadding.
package A;

public final class c_2 {
    public static void a(b0.p_2 modifier, b0.h_2 alignment, X.d_2 content, P.o_2 composer, int changed, int defaults) {
        s_2.a(modifier, alignment, false, content, composer, changed, defaults);
    }

    /**
     * Nothing is emitted here; Compose's Spacer adds a layout node sized by its modifier.
     */
    public static void b(P.o_2 composer, b0.p_2 modifier) {
    }

    public static b0.p_2 f(Object modifier) {
        return ((b0.p_2) modifier).d(new b0.p_2.Element("safeDrawingPadding", null));
    }
}
