// Stand-in for Compose foundation's FocusInteraction.Unfocus(focus): ends the interaction a.
package y;

public final class e_2 implements m_2 {
    public final d_2 a;

    public e_2(d_2 focus) {
        this.a = focus;
    }
}
