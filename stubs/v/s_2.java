// Stand-in for an R8-merged class: Compose foundation's border() (d) and Play services' Tasks (f).
package v;

public final class s_2 {
    /** Modifier.border(width, color, shape) */
    public static b0.p_2 d(b0.p_2 modifier, float width, long color, Object shape) {
        return modifier.d(new b0.p_2.Element("border", new Object[] {width, new i0.o_2(color), shape}));
    }

    /** Tasks.forResult: a task already complete with the result. */
    public static x2.n_2 f(Object result) {
        x2.h_2 source = new x2.h_2();
        source.a(result);
        return source.a;
    }
}
