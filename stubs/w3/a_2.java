// Stand-in for an R8-merged class of Compose helpers and app composables: g0 = Modifier.shadow,
// n/o = set/read a Boolean state, L = ViewTreeSavedStateRegistryOwner.get, Q/R = icons, and the
// app's settings rows (c, x), header (g), loading indicator (i), message (f), notice (j), footer (s)
// and placeholder (d). Nothing is drawn; the texts and click handlers are recorded (runtime.UiNode).
package w3;

import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class a_2 {
    private static o0.f_2 fingerprint;
    private static o0.f_2 lightMode;

    private static void row(String kind, String label, Function0 onClick, boolean enabled, Object modifier,
            P.o_2 composer) {
        runtime.UiNode row = runtime.UiNode.open(composer, kind, modifier);
        row.onClick = onClick;
        row.enabled = enabled;
        if (label != null) runtime.UiNode.text(composer, label, null);
        runtime.UiNode.close(composer);
    }

    public static b0.p_2 g0(b0.p_2 modifier, float elevation, D.d_2 shape, long ambientColor, long spotColor,
            int defaults) {
        return modifier.d(new b0.p_2.Element("shadow", new Object[] {elevation, shape}));
    }

    public static void n(P.X_2 state, boolean value) {
        state.setValue(value);
    }

    public static boolean o(P.S0_2 state) {
        return (Boolean) state.getValue();
    }

    /** The SavedStateRegistryOwner set on the view or an ancestor (view tag 0x7f0a00dc), or null. */
    public static Object L(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(2131362012);
            if (owner != null) return owner;
        }
        return null;
    }

    public static o0.f_2 Q() {
        if (fingerprint == null) {
            fingerprint = new o0.e_2("Rounded.Fingerprint", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).b();
        }
        return fingerprint;
    }

    public static o0.f_2 R() {
        if (lightMode == null) {
            lightMode = new o0.e_2("Rounded.LightMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).b();
        }
        return lightMode;
    }

    /** A settings header button (label, icon, onClick). */
    public static void c(String label, o0.f_2 icon, Object colors, boolean highlighted, Function0 onClick,
            P.o_2 composer, int changed, int defaults) {
        row("Button", label, onClick, true, null, composer);
    }

    /** A settings row (label, icon, onClick). */
    public static void x(String label, o0.f_2 icon, Object colors, Function0 onClick, P.o_2 composer, int changed,
            int defaults) {
        row("Button", label, onClick, true, null, composer);
    }

    /** The placeholder shown while the view model loads or is unavailable. */
    public static void d(Object viewModel, Object colors, P.o_2 composer, int changed) {
        runtime.UiNode.open(composer, "Placeholder", null);
        runtime.UiNode.close(composer);
    }

    /** The message shown in place of the page. */
    public static void f(String message, Object colors, Object viewModel, P.o_2 composer, int changed) {
        runtime.UiNode.text(composer, message, null);
    }

    /** The header: the title; pressing it runs onHeader. */
    public static void g(Object viewModel, Object colors, String title, Object anchors, Object actions,
            Function0 onHeader, P.o_2 composer, int changed) {
        row("Header", title, onHeader, true, null, composer);
    }

    /** The loading indicator. */
    public static void i(Object colors, P.o_2 composer, int changed) {
        runtime.UiNode.open(composer, "Progress", null);
        runtime.UiNode.close(composer);
    }

    /** The notice bar at the bottom; pressing it runs onClick. */
    public static void j(Object notice, Object colors, b0.p_2 modifier, Function0 onClick, P.o_2 composer,
            int changed) {
        row("Notice", notice == null ? null : String.valueOf(notice), onClick, true, modifier, composer);
    }

    /** The footer navigation (enabled unless locked); its items open routes through open. */
    public static void s(String title, Object colors, boolean enabled, Object anchors, Object actions, Function1 open,
            P.o_2 composer, int changed) {
        runtime.UiNode footer = runtime.UiNode.open(composer, "Footer", null);
        footer.enabled = enabled;
        runtime.UiNode.close(composer);
    }
}
