// Stand-in for Compose foundation's HoverableNode/FocusableInteractionNode (u = interactionSource,
// F = the interactions started, N0 = emit the focus interaction).
package v;

import kotlinx.coroutines.CoroutineScope;

public class z_2 extends b0.o_2 {
    public y.k_2 u;
    public final r.A_2 F = new r.A_2();
    private CoroutineScope scope;

    public void N0() {
        if (u != null) u.a(new y.d_2());
    }

    /** coroutineScope */
    public CoroutineScope y0() {
        if (scope == null) scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        return scope;
    }
}
