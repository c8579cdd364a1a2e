// Stand-in for androidx.collection's MutableScatterSet (c = contains, j = remove, b = clear), backed by
// a LinkedHashSet; metadata a and elements b are kept in step so the set can be walked by slots.
package r;

import java.util.LinkedHashSet;

public class J {
    private final LinkedHashSet<Object> items = new LinkedHashSet<>();
    public long[] a;
    public Object[] b;

    public J() {
        sync();
    }

    public boolean add(Object element) {
        boolean added = items.add(element);
        sync();
        return added;
    }

    public void b() {
        items.clear();
        sync();
    }

    public boolean c(Object element) {
        return items.contains(element);
    }

    public boolean j(Object element) {
        boolean removed = items.remove(element);
        sync();
        return removed;
    }

    private void sync() {
        a = P_2.metadata(items.size());
        b = items.toArray(new Object[P_2.capacity(items.size())]);
    }
}
