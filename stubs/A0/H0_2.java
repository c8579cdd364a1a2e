// Stand-in for Compose UI's DepthSortedSet (layout nodes ordered by depth), backed by a TreeSet.
package A0;

import java.util.Comparator;
import java.util.TreeSet;

public class H0_2 {
    private final TreeSet<L_2> set;

    public H0_2(Comparator<L_2> comparator) {
        set = new TreeSet<>(comparator);
    }

    /**
     * Unattached nodes are accepted here; Compose's DepthSortedSet throws for them.
     */
    public void add(L_2 node) {
        set.add(node);
    }

    public boolean remove(L_2 node) {
        return set.remove(node);
    }

    @Override
    public String toString() {
        return set.toString();
    }
}
