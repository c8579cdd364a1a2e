// Stand-in for Compose UI text input's TextFieldValue (a = text, b = selection, c = composition).
package Q0;

public final class u_2 {
    public final L0.g_2 a;
    public final long b;
    public final Object c;

    public u_2(L0.g_2 text, long selection, Object composition) {
        this.a = text;
        this.b = selection;
        this.c = composition;
    }

    /** copy(text, selection, composition); bit 0/1/2 of defaults keeps the old text/selection/composition. */
    public static u_2 a(u_2 value, L0.g_2 text, long selection, int defaults) {
        // Unlike Compose, the selection is not clamped to the text, and the composition always
        // comes from value.
        return new u_2((defaults & 1) != 0 ? value.a : text, (defaults & 2) != 0 ? value.b : selection, value.c);
    }
}
