// Stand-in for Compose foundation's ColumnKt: a = columnMeasurePolicy(arrangement, alignment).
package A;

public final class v_2 {
    public static x_2 a(Object arrangement, b0.f_2 alignment, P.o_2 composer, int changed) {
        return new x_2(arrangement, alignment);
    }
}
