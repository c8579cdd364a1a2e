// Stand-in for Compose foundation's BackgroundKt, ClickableKt and ScrollKt (R8-merged):
// a = background(brush, shape), b = background(color, shape), d = clickable(interactionSource,
// indication, enabled, role, onClick), g = rememberScrollState(), h = verticalScroll(state).
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    public static b0.p_2 a(b0.p_2 modifier, Object brush, Object shape, int defaults) {
        return modifier.d(new b0.p_2.Element("background", new Object[] {brush, shape}));
    }

    public static b0.p_2 b(b0.p_2 modifier, long color, Object shape) {
        return modifier.d(new b0.p_2.Element("background", new Object[] {new i0.o_2(color), shape}));
    }

    public static b0.p_2 d(b0.p_2 modifier, y.k_2 interactionSource, Object indication, boolean enabled, I0.f_2 role,
            Function0 onClick, int defaults) {
        // The role is dropped; Compose's clickable writes it to semantics.
        return modifier.d(new v.x_2(enabled, interactionSource, indication, onClick));
    }

    public static v.s0_2 g(P.o_2 composer) {
        composer.X(-1464256199);
        // A plain remembered slot; Compose's rememberScrollState uses rememberSaveable, so its
        // position outlives saved-state restoration.
        Object state = composer.L();
        if (state == P.k_2.a) {
            state = new v.s0_2(0);
            composer.g0(state);
        }
        composer.p(false);
        return (v.s0_2) state;
    }

    public static b0.p_2 h(b0.p_2 modifier, v.s0_2 state) {
        return modifier.d(new b0.p_2.Element("verticalScroll", state));
    }
}
