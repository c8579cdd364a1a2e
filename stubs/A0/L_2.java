// Stand-in for Compose UI's LayoutNode (J = node chain, t = parent, F = isAttached). Layout does
// nothing here; the node keeps what the setters give it and the density it measures with.
package A0;

public class L_2 {
    public g0_2 J = new g0_2();
    public L_2 parent;
    public boolean attached;
    public units.DensityScope density = new units.DensityScope(1f, 1f);
    public Object measurePolicy;
    public Object compositionLocals;
    public Object modifier;
    public int compositeKeyHash;

    public L_2 t() {
        return parent;
    }

    public boolean F() {
        return attached;
    }

    /** depth in the tree (0 for a root) */
    public int depth() {
        int depth = 0;
        for (L_2 node = parent; node != null; node = node.parent) depth++;
        return depth;
    }
}
