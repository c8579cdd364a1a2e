// Stand-in for AndroidX activity's ContextAwareHelper (R8 name e.a_2): b = the context once available,
// a = the listeners told when it becomes available.
package e;

import java.util.concurrent.CopyOnWriteArraySet;

public final class a_2 {
    public final CopyOnWriteArraySet<A1.B_2> a = new CopyOnWriteArraySet<>();
    public c.j_2 b;

    public void dispatch(c.j_2 context) {
        b = context;
        for (A1.B_2 listener : a) {
            listener.a(context);
        }
    }
}
