// Stand-in for an R8-merged class: Compose foundation's border() (d) and Play services' Tasks (f).
package v;

public final class s_2 {
    /** Tasks.forResult: a task already complete with the result. */
    public static x2.n_2 f(Object result) {
        x2.h_2 source = new x2.h_2();
        source.a(result);
        return source.a;
    }
}
