// Stand-in for Compose foundation's Arrangement: a = Start/Top, b = Center, d = Top.
package A;

public final class j_2 {
    public static final g_2 a = new f_2(0);
    public static final g_2 b = new f_2(0);
    public static final d_2 d = new f_2(0);
}
