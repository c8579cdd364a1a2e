// Stand-in for Compose UI's Color (a boxed value class). sRGB colours are packed as Compose packs them:
// the 32-bit ARGB value in the high 32 bits of the long, low 32 bits 0. Unspecified is 16.
package i0;

import java.util.Locale;

public class o_2 {
    public static final long b = pack(0xFF000000); // Black
    public static final long c = pack(0xFFFFFFFF); // White
    public static final long f = pack(0x00000000); // Transparent
    public static final long g = 16L; // Unspecified
    public static final int h = 0;

    public final long a;

    public o_2(long value) {
        this.a = value;
    }

    static long pack(int argb) {
        return ((long) argb & 0xffffffffL) << 32;
    }

    /**
     * Only the high 32 bits are read, so the colour-space id that Compose keeps in the low bits is
     * ignored, and Unspecified (16) reads as transparent black here.
     */
    static int argb(long color) {
        return (int) (color >>> 32);
    }

    public static float alpha(long color) {
        return ((argb(color) >>> 24) & 0xff) / 255f;
    }

    public static float red(long color) {
        return ((argb(color) >>> 16) & 0xff) / 255f;
    }

    public static float green(long color) {
        return ((argb(color) >>> 8) & 0xff) / 255f;
    }

    public static float blue(long color) {
        return (argb(color) & 0xff) / 255f;
    }

    static long fromComponents(float alpha, float red, float green, float blue) {
        int argb = (channel(alpha) << 24) | (channel(red) << 16) | (channel(green) << 8) | channel(blue);
        return pack(argb);
    }

    private static int channel(float value) {
        return (int) (Math.max(0f, Math.min(1f, value)) * 255f + 0.5f);
    }

    /** copy(alpha = alpha) */
    public static long b(float alpha, long color) {
        return fromComponents(alpha, red(color), green(color), blue(color));
    }

    /** equals-impl0 */
    public static boolean c(long first, long second) {
        return first == second;
    }

    /** toString-impl */
    public static String i(long color) {
        if (color == g) return "Color.Unspecified";
        return String.format(Locale.ROOT, "Color(%s, %s, %s, %s, sRGB IEC61966-2.1)",
                red(color), green(color), blue(color), alpha(color));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o_2 && ((o_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return i(a);
    }
}
