// Stand-in for Play services' TaskExecutors (MAIN_THREAD).
package x2;

public final class i_2 {
    public static final S1.n_2 a = new S1.n_2();
}
