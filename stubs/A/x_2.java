// Stand-in for Compose foundation's ColumnMeasurePolicy (nothing is measured).
package A;

public final class x_2 {
    public final Object a;
    public final b0.f_2 b;

    public x_2(Object arrangement, b0.f_2 alignment) {
        this.a = arrangement;
        this.b = alignment;
    }
}
