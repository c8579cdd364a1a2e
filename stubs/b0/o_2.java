// Stand-in for Compose UI's Modifier.Node (kindSet g, aggregateChildKindSet h, child i, isAttached r_3).
package b0;

public class o_2 {
    public o_2 e = this;
    public int g;
    public int h;
    public o_2 i;
    public boolean r_3;

    /** shouldAutoInvalidate */
    public boolean z0() {
        return true;
    }
}
