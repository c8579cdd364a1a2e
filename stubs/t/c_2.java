// Stand-in for Compose animation's AnimatedVisibility(visible, modifier, enter, exit, label, content):
// nothing animates, so the content is shown exactly while visible is true.
package t;

import kotlin.jvm.functions.Function3;

public final class c_2 {
    public static void a(boolean visible, b0.p_2 modifier, Object enter, Object exit, String label, X.d_2 content,
            P.o_2 composer, int changed, int defaults) {
        composer.X(-1338911727);
        // When visible turns false the content is dropped at once, while Compose's
        // AnimatedVisibility keeps it shown through the exit animation.
        if (visible) {
            runtime.UiNode.open(composer, "AnimatedVisibility", modifier);
            ((Function3) content).invoke(i_2.a, composer, 0);
            runtime.UiNode.close(composer);
        }
        composer.p(false);
    }
}
