// Stand-in for Compose UI's ColorKt / RectangleShape / RectHelper (d = Color(Long), n = lerp,
// o = luminance, u = toAndroidRect, a_3 = RectangleShape).
package i0;

public final class D_2 {
    public static final h2.f_2 a_3 = new h2.f_2(0);

    /** Color(0xAARRGGBB as a Long) */
    public static long d(long argb) {
        return o_2.pack((int) argb);
    }

    /** lerp(start, stop, fraction), per channel in sRGB */
    public static long n(long start, long stop, float fraction) {
        // The channels are mixed straight in sRGB here, while Compose's lerp converts both colours
        // to Oklab, mixes there and converts back, so the midpoints differ.
        return o_2.fromComponents(
                lerp(o_2.alpha(start), o_2.alpha(stop), fraction),
                lerp(o_2.red(start), o_2.red(stop), fraction),
                lerp(o_2.green(start), o_2.green(stop), fraction),
                lerp(o_2.blue(start), o_2.blue(stop), fraction));
    }

    private static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** Relative luminance (0 black .. 1 white) of the linearised sRGB channels. */
    public static float o(long color) {
        double r = linear(o_2.red(color));
        double g = linear(o_2.green(color));
        double b = linear(o_2.blue(color));
        return (float) Math.max(0.0, Math.min(1.0, 0.2126 * r + 0.7152 * g + 0.0722 * b));
    }

    private static double linear(float channel) {
        return channel <= 0.04045 ? channel / 12.92 : Math.pow((channel + 0.055) / 1.055, 2.4);
    }

    public static android.graphics.Rect u(h0.c_2 rect) {
        return new android.graphics.Rect((int) rect.a, (int) rect.b, (int) rect.c, (int) rect.d);
    }
}
