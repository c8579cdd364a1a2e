// Stand-in for androidx.collection's MutableScatterMap (a = clear; metadata a, keys b, values c),
// backed by a LinkedHashMap.
package r;

import java.util.LinkedHashMap;

public class A_2 {
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
    public long[] a;
    public Object[] b;
    public Object[] c;

    public A_2() {
        sync();
    }

    public void a() {
        entries.clear();
        sync();
    }

    private void sync() {
        int capacity = P_2.capacity(entries.size());
        a = P_2.metadata(entries.size());
        // These are copies: writes to b or c never reach entries, unlike the real map's storage
        // arrays.
        b = entries.keySet().toArray(new Object[capacity]);
        c = entries.values().toArray(new Object[capacity]);
    }
}
