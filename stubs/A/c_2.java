// Stand-in for Compose foundation's Box / Spacer / windowInsetsPadding (R8-merged):
// a = Box(modifier, alignment, content), b = Spacer(modifier), f = safeDrawingPadding.
package A;

import kotlin.jvm.functions.Function3;

public final class c_2 {
    public static void a(b0.p_2 modifier, b0.h_2 alignment, X.d_2 content, P.o_2 composer, int changed, int defaults) {
        runtime.UiNode.open(composer, "Box", modifier);
        ((Function3) content).invoke(androidx.compose.foundation.layout.a_2.a, composer, 0);
        runtime.UiNode.close(composer);
    }

    public static void b(P.o_2 composer, b0.p_2 modifier) {
    }

    public static b0.p_2 f(Object modifier) {
        return ((b0.p_2) modifier).d(new b0.p_2.Element("safeDrawingPadding", null));
    }
}
