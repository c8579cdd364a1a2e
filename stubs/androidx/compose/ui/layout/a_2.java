// Stand-in for Compose UI's OnGloballyPositionedModifierKt (d = onGloballyPositioned). There is no
// layout, so the callback is kept in the chain and not called.
package androidx.compose.ui.layout;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    public static b0.p_2 d(b0.p_2 modifier, Function1 onGloballyPositioned) {
        return modifier.d(new b0.p_2.Element("onGloballyPositioned", onGloballyPositioned));
    }
}
