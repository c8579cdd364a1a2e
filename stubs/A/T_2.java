// Stand-in for Compose foundation's RowKt: a = rowMeasurePolicy(arrangement, alignment).
package A;

public final class T_2 {
    public static V_2 a(Object arrangement, b0.g_2 alignment, P.o_2 composer, int changed) {
        return new V_2(arrangement, alignment);
    }
}
