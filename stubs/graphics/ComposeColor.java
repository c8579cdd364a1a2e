// Stand-in for Compose UI's Color under a readable name; the same class as i0.o_2.
package graphics;

public final class ComposeColor extends i0.o_2 {
    public static final long Transparent = i0.o_2.f;

    public ComposeColor(long value) {
        super(value);
    }

    public static long copyWithAlpha(float alpha, long color) {
        return i0.o_2.b(alpha, color);
    }
}
