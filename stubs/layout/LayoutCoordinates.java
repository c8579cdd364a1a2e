// Stand-in for Compose UI's LayoutCoordinates under a readable name; the same class as y0.p_2.
package layout;

public class LayoutCoordinates extends y0.p_2 {
    public LayoutCoordinates(long position, long size) {
        super(position, size);
    }

    public long getSize() {
        return E();
    }

    public long localToRoot(long offset) {
        return p(offset);
    }
}
