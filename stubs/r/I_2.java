// Stand-in for androidx.collection's MutableScatterMap as the saveable registry uses it: keys b and
// values c are arrays the caller may write at an index found with f. Entries sit at 0..size-1.
package r;

import java.util.Arrays;

public class I_2 {
    public Object[] b;
    public Object c;
    private int size;

    public I_2() {
        this(6);
    }

    public I_2(int initialCapacity) {
        b = new Object[Math.max(initialCapacity, 1)];
        c = new Object[b.length];
    }

    private int find(Object key) {
        for (int index = 0; index < size; index++) {
            if (java.util.Objects.equals(b[index], key)) return index;
        }
        return -1;
    }

    /** The key's index, or, for a new key, ~index of a slot reserved for it. */
    public int f(Object key) {
        int index = find(key);
        if (index >= 0) return index;
        if (size == b.length) {
            b = Arrays.copyOf(b, size * 2);
            c = Arrays.copyOf((Object[]) c, size * 2);
        }
        b[size] = key;
        return ~size++;
    }

    public Object g(Object key) {
        int index = find(key);
        return index < 0 ? null : ((Object[]) c)[index];
    }

    /** remove(key): returns the removed value. */
    public Object j(Object key) {
        int index = find(key);
        if (index < 0) return null;
        Object[] values = (Object[]) c;
        Object value = values[index];
        // Later entries shift down one slot, so an index from f goes stale after a removal, unlike
        // the real map, whose slots stay put.
        System.arraycopy(b, index + 1, b, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        b[size] = null;
        values[size] = null;
        return value;
    }

    /** set(key, value) */
    public void l(Object key, Object value) {
        int index = f(key);
        if (index < 0) index = ~index;
        ((Object[]) c)[index] = value;
    }
}
