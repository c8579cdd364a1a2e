// Stand-in for the Compose part of an R8-merged class (its W is kotlin's listOf): N/P/R/T/V/X/Y/Z/M = icons,
// o(offset, size) = Rect(offset, size).
package U3;

public final class l_2 {
    private static o0.f_2 back;
    private static o0.f_2 replay;
    private static o0.f_2 palette;
    private static o0.f_2 support;

    private static o0.f_2 icon(String name) {
        return new o0.e_2(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).b();
    }

    public static o0.f_2 N() {
        if (back == null) back = icon("AutoMirrored.Rounded.ArrowBack");
        return back;
    }

    public static o0.f_2 P() {
        if (replay == null) replay = icon("Rounded.Replay");
        return replay;
    }

    public static o0.f_2 R() {
        if (palette == null) palette = icon("Rounded.Palette");
        return palette;
    }

    public static o0.f_2 T() {
        if (support == null) support = icon("Rounded.SupportAgent");
        return support;
    }

    public static o0.f_2 V() {
        // Built anew on each call, unlike Material's icon getters and N, P, R and T here, which
        // cache.
        return icon("Rounded.Check");
    }

    public static o0.f_2 X() {
        return icon("Rounded.Settings");
    }

    public static o0.f_2 Y() {
        return icon("Rounded.Refresh");
    }

    public static o0.f_2 Z() {
        return icon("Rounded.Build");
    }

    public static o0.f_2 M() {
        return icon("Rounded.EventNote");
    }

    /** Rect(offset, size): both packed as two floats (x/width high, y/height low). */
    public static h0.c_2 o(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new h0.c_2(left, top, left + Float.intBitsToFloat((int) (size >> 32)),
                top + Float.intBitsToFloat((int) size));
    }
}
