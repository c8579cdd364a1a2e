// Stand-in for Compose UI's Brush.Companion (l = verticalGradient(colors): top to bottom, full height).
package e2;

import java.util.List;

public final class g_2 {
    public static i0.w_2 l(List colors) {
        long start = 0L;
        long end = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
        return new i0.w_2(colors, start, end);
    }
}
