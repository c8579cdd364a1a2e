// Stand-in for Compose UI's TouchBoundsExpansion packing: four pixel amounts (left, top, right,
// bottom), each 0..32767, in 15-bit fields from the low end.
package nodes;

public final class BoundsFactory {
    public static long pack(int left, int top, int right, int bottom) {
        return field(left, 0) | field(top, 1) | field(right, 2) | field(bottom, 3);
    }

    private static long field(int value, int index) {
        if (value < 0 || value > 0x7fff) throw new IllegalArgumentException("expansion out of range: " + value);
        return (long) value << (index * 15);
    }
}
