// Stand-in for Compose foundation's FocusableNode (r_3 = isAttached, u = interactionSource,
// v_3 = onFocusChange, w = the current focus interaction, x = the coordinates). Nothing creates
// one here: focus is not dispatched without a window.
package v;

import kotlinx.coroutines.CoroutineScope;

public class K extends b0.o_2 {
    public y.k_2 u;
    public app.adapters.ActivityActionAdapter v_3;
    public y.d_2 w;
    public A0.l0_2 x;
    private L_2 observer;
    private CoroutineScope scope;

    /** emitWithFallback(source, interaction) */
    public void M0(y.k_2 source, y.m_2 interaction) {
        source.a(interaction);
    }

    /** the focused-bounds observer among the ancestors */
    public L_2 N0() {
        // Nothing assigns this field here, so the result is null, while Compose searches the
        // ancestors for the observer.
        return observer;
    }

    /** coroutineScope */
    public CoroutineScope y0() {
        if (scope == null) scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        return scope;
    }
}
