// Stand-in for Compose foundation's WindowInsetsHolder: u = the holders per view, p = systemBars, d = ime.
package A;

import java.util.WeakHashMap;

public final class e0_2 {
    public static final WeakHashMap u = new WeakHashMap();
    static final e0_2 c = new e0_2();

    public final a0_2 p = new a0_2("systemBars");
    public final b0_2 d = new b0_2(); // ime (no keyboard here: bottom 0)
}
