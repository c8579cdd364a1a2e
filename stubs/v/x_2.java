// Stand-in for Compose foundation's ClickableElement(enabled, interactionSource, indication, onClick):
// the node it is applied to gets the click handler (runtime.UiNode), so a run can press it.
package v;

import kotlin.jvm.functions.Function0;

public final class x_2 implements b0.p_2, runtime.UiNode.Handler {
    public final boolean a;
    public final Object b;
    public final Object c;
    public final Function0 d;

    public x_2(boolean enabled, Object interactionSource, Object indication, Function0 onClick) {
        this.a = enabled;
        this.b = interactionSource;
        this.c = indication;
        this.d = onClick;
    }

    @Override
    public void applyTo(runtime.UiNode node) {
        // The interaction source and indication are never used here, while Compose emits press
        // interactions to the source and draws the indication.
        node.onClick = d;
        node.enabled = a;
    }
}
