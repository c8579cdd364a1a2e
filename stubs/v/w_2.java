// Stand-in for Compose foundation's CanvasKt.Canvas(modifier, onDraw): nothing is drawn.
package v;

import kotlin.jvm.functions.Function1;

public final class w_2 {
    public static void a(b0.p_2 modifier, Function1 onDraw, P.o_2 composer, int changed) {
        runtime.UiNode.open(composer, "Canvas", modifier);
        runtime.UiNode.close(composer);
    }
}
