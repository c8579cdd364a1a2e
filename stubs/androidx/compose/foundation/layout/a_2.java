// Stand-in for Compose foundation's BoxScopeInstance: a(alignment) = align, b() = matchParentSize.
package androidx.compose.foundation.layout;

public final class a_2 {
    public static final a_2 a = new a_2();

    public b0.p_2 a(b0.h_2 alignment) {
        return new b0.p_2.Element("align", alignment);
    }

    public b0.p_2 b() {
        return new b0.p_2.Element("matchParentSize", null);
    }
}
