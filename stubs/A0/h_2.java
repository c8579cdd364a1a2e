// Stand-in for Compose UI's ComposeUiNode.Companion: b/a() = Constructor, c/d() = SetModifier,
// e/c() = SetMeasurePolicy, d/e() = SetResolvedCompositionLocals, f/b() = SetCompositeKeyHash.
package A0;

public final class h_2 {
    public static final C_2 b = new C_2();
    public static final g_2 c = new g_2(0);
    public static final g_2 e = new g_2(1);
    public static final g_2 d = new g_2(2);
    public static final g_2 f = new g_2(3);

    public static C_2 a() {
        return b;
    }

    public static g_2 b() {
        return f;
    }

    public static g_2 c() {
        return e;
    }

    public static g_2 d() {
        return c;
    }

    public static g_2 e() {
        return d;
    }
}
