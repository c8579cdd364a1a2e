// Stand-in for Compose material3's ButtonKt: a = Button, c = OutlinedButton, d = TextButton,
// e = MaterialTheme.typography. A button is recorded with its click handler; the texts its content
// shows land inside it.
package M;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class P_2 {
    /**
     * Shape, colours, elevation, border and padding are ignored here; Compose draws a Surface with
     * them and lays the content out in a Row.
     */
    private static void button(Function0 onClick, Object modifier, boolean enabled, Object content, P.o_2 composer) {
        runtime.UiNode button = runtime.UiNode.open(composer, "Button", modifier);
        button.onClick = onClick;
        button.enabled = enabled;
        ((Function3) content).invoke(A.W_2.a, composer, 0);
        runtime.UiNode.close(composer);
    }

    public static void a(Function0 onClick, b0.p_2 modifier, boolean enabled, Object shape, a_2 colors, Object elevation,
            Object border, Object contentPadding, X.d_2 content, P.o_2 composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer);
    }

    public static void c(Function0 onClick, b0.p_2 modifier, boolean enabled, Object shape, a_2 colors, Object border,
            Object contentPadding, X.d_2 content, P.o_2 composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer);
    }

    public static void d(Function0 onClick, b0.p_2 modifier, boolean enabled, Object shape, a_2 colors,
            Object contentPadding, X.d_2 content, P.o_2 composer, int changed) {
        button(onClick, modifier, enabled, content, composer);
    }

    public static d0_2 e(P.o_2 composer) {
        return (d0_2) composer.k(e0_2.a);
    }
}
