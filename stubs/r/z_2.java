// Stand-in for androidx.collection's MutableLongList (content a, size b).
package r;

public class z_2 {
    public long[] a;
    public int b;

    public z_2(int initialCapacity) {
        a = new long[initialCapacity];
    }
}
