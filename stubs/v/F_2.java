// Stand-in for Compose foundation's PressInteractionKt.collectIsPressedAsState(source): nothing
// presses here, so the remembered state stays false.
package v;

import androidx.compose.runtime.State;

public final class F_2 {
    public static State c(y.k_2 interactionSource, P.o_2 composer) {
        composer.X(-1692965168);
        // Interactions are never collected here, so the state stays false, while Compose's version
        // turns true on a press.
        Object pressed = composer.L();
        if (pressed == P.k_2.a) {
            pressed = new P.g0_2(Boolean.FALSE);
            composer.g0(pressed);
        }
        composer.p(false);
        return (State) pressed;
    }
}
