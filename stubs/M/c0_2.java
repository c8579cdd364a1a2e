// Stand-in for Compose material3's TextKt: b = Text(text, modifier, color, fontSize, fontWeight,
// fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style,
// composer, changed, changed1, defaults). Nothing is drawn; the text is recorded as shown.
package M;

public final class c0_2 {
    public static void b(String text, b0.p_2 modifier, long color, long fontSize, P0.u_2 fontWeight,
            P0.w_2 fontFamily, long letterSpacing, W0.k_2 textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, L0.L_2 style, P.o_2 composer, int changed, int changed1, int defaults) {
        runtime.UiNode.text(composer, text, modifier);
    }
}
