// Stand-in for the Compose icons of an R8-merged class (o/p/w); its guide-tour composables are the
// app's app.guide.GuideTourRenderer.
package y2;

public final class b_2 {
    private static o0.f_2 quote;
    private static o0.f_2 notifications;
    private static o0.f_2 widgets;

    public static o0.f_2 o() {
        // These icons are built with no path, so they draw nothing, while the Material icons add
        // their path data.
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
