// Stand-in for Compose UI's Alignment.Companion constants.
package b0;

public final class c_2 {
    public static final h_2 e = new h_2(-1f, -1f); // TopStart
    public static final h_2 i = new h_2(0f, 0f); // Center
    public static final h_2 l = new h_2(0f, 1f); // BottomCenter
    public static final g_2 n = new g_2(-1f); // Top
    public static final g_2 o = new g_2(0f); // CenterVertically
    public static final f_2 p = new f_2(-1f); // Start
    public static final f_2 q = new f_2(0f); // CenterHorizontally
}
