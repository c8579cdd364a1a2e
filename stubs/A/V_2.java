// Stand-in for Compose foundation's RowMeasurePolicy (nothing is measured).
package A;

public final class V_2 {
    public final Object a;
    public final b0.g_2 b;

    public V_2(Object arrangement, b0.g_2 alignment) {
        this.a = arrangement;
        this.b = alignment;
    }
}
