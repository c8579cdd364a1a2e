// Stand-in for an R8-merged class of Compose helpers and an app composable: g0 = Modifier.shadow,
// L = ViewTreeSavedStateRegistryOwner.get, Q/R = icons, and the
// app's settings row (x). Nothing is drawn; the row's text and click handler are recorded
// (runtime.UiNode). The other app composables R8 merged here are app.shell.HybridShellScreens'.
package w3;

import android.view.View;
import kotlin.jvm.functions.Function0;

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
        // The ambientColor, spotColor and defaults arguments go unused, while Compose's shadow
        // draws with both colors.
        return modifier.d(new b0.p_2.Element("shadow", new Object[] {elevation, shape}));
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
            // These icons are built with no path, so they draw nothing, while the Material icons
            // add their path data.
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

    /** A settings row (label, icon, onClick). */
    public static void x(String label, o0.f_2 icon, Object colors, Function0 onClick, P.o_2 composer, int changed,
            int defaults) {
        row("Button", label, onClick, true, null, composer);
    }
}
