// Stand-in for androidx.collection's MutableObjectList (a = add, f = indexOf), backed by an ArrayList.
package r;

import java.util.ArrayList;

public class E_2 {
    public final ArrayList<Object> items = new ArrayList<>();

    public void a(Object element) {
        items.add(element);
    }

    public int f(Object element) {
        return items.indexOf(element);
    }
}
