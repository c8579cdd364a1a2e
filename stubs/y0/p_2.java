// Stand-in for Compose UI's LayoutCoordinates (E = size as packed ints, p = localToRoot of an offset).
package y0;

public class p_2 {
    /** position in the root, packed as x/y floats */
    public final long position;
    /** size, packed as width (high 32 bits) and height (low 32 bits) ints */
    public final long size;

    public p_2(long position, long size) {
        this.position = position;
        this.size = size;
    }

    public long E() {
        return size;
    }

    public long p(long offset) {
        float x = Float.intBitsToFloat((int) (position >> 32)) + Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xffffffffL)) + Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
