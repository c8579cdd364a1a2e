// Stand-in for Compose UI's DelegatableNodeKt (m = invalidateSemantics, q = observeReads,
// t = requireCoordinator, u = requireLayoutNode) and DepthSortedSet's comparator (a).
package A0;

import java.util.Comparator;

public final class m_2 {
    public static final Comparator<L_2> a = (first, second) -> {
        int byDepth = Integer.compare(first.depth(), second.depth());
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
    };

    public static void m(Object node) {
    }

    /** observeReads(node, block): runs the block. */
    public static void q(Object node, K block) {
        block.a();
    }

    /**
     * Each call makes a new coordinator, where Compose returns the node's own.
     */
    public static l0_2 t(Object node) {
        return new l0_2();
    }

    public static L_2 u(Object node) {
        return new L_2();
    }
}
