// Stand-in for Compose UI's Size helpers (c = minDimension of a packed size).
package h0;

public final class e_2 {
    public static float c(long size) {
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
        return Math.min(Math.abs(width), Math.abs(height));
    }
}
