// Stand-in for Compose animation's animateFloatAsState(target, spec, label): nothing is drawn, so
// the state holds the target at once.
package u;

import androidx.compose.runtime.State;

public final class g_2 {
    public static State a(float target, d_2 spec, String label, P.o_2 composer) {
        // Each call makes a fresh state, while Compose remembers one state and animates it toward
        // the target.
        return new P.g0_2(target);
    }
}
