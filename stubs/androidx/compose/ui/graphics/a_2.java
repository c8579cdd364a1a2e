// Stand-in for Compose UI's GraphicsLayerModifierKt (a = graphicsLayer(block)). Nothing is drawn, so
// the block is kept in the chain and not called.
package androidx.compose.ui.graphics;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    public static b0.p_2 a(b0.p_2 modifier, Function1 block) {
        return modifier.d(new b0.p_2.Element("graphicsLayer", block));
    }
}
