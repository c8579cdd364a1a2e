// Stand-in for an R8-merged class of the app's guide-tour composables and Compose icons:
// F = Modifier.guideAnchor(anchors, target, highlighted) (marks a control the tour points at),
// a = the tour overlay for a step over a surface (not drawn here), o/p/w = icons.
package y2;

import kotlin.jvm.functions.Function0;

public final class b_2 {
    private static o0.f_2 quote;
    private static o0.f_2 notifications;
    private static o0.f_2 widgets;

    public static b0.p_2 F(b0.p_2 modifier, Object anchors, Object target, Object highlighted, P.o_2 composer,
            int changed) {
        return modifier.d(new b0.p_2.Element("guideAnchor", target));
    }

    public static void a(int step, Object surface, Object anchors, long accent, long content, long highlight,
            b0.p_2 modifier, Function0 next, Function0 back, Function0 skip, P.o_2 composer, int changed) {
    }

    public static o0.f_2 o() {
        if (quote == null) quote = new o0.e_2("Rounded.FormatQuote", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).b();
        return quote;
    }

    public static o0.f_2 p() {
        if (notifications == null) {
            notifications = new o0.e_2("Rounded.Notifications", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).b();
        }
        return notifications;
    }

    public static o0.f_2 w() {
        if (widgets == null) widgets = new o0.e_2("Rounded.Widgets", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).b();
        return widgets;
    }
}
