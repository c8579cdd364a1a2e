/*
 * Fills an AnimatedVisibility scope with a banner: a rounded, bordered surface holding onAction,
 * containing a row with an info icon and the message text. The icon vector is built on the first
 * call with a null n2.a_2.d and stored there, so later calls reuse it. Colors come from palette,
 * and the row block opened by Z() is closed by the final p(true).
 */
package app.offline;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class InfoBannerContent implements Function3 {
    public final Function0 onAction;
    public final ShellPaint palette;

    public InfoBannerContent(ShellPaint palette, Function0 onAction, String message) {
        this.palette = palette;
        this.onAction = onAction;
        this.message = message;
    }

    public final String message;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        t.i_2 scope = (t.i_2) scopeArg;
        P.o_2 composer = (P.o_2) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        b0.m_2 modifier = b0.m_2.a;
        // Both the clip shape and the border shape are built from this value, so they share one
        // outline.
        float cornerRadius = 20;
        b0.p_2 clipped = s0.c_2.n(modifier, D.e_2.a(cornerRadius));
        ShellPaint palette = this.palette;
        // Read inside out, the chain is clip, palette.surface() background, border width 1 in
        // palette.border(), the v.x_2 wrapper holding onAction, and padding 16 last.
        b0.p_2 banner = androidx.compose.foundation.layout.b_2.d(b0.a_2.a(v.s_2.d(androidx.compose.foundation.a_2.b(clipped,
                palette.surface(), i0.D_2.a_3), 1, palette.border(), D.e_2.a(cornerRadius)), new v.x_2(true, null, null, onAction)), 16);
        b0.g_2 centerVertically = b0.c_2.o;
        A.b_2 startArrangement = A.j_2.a;
        A.V_2 rowPolicy = A.T_2.a(new A.f_2(12), centerVertically, composer, 54);
        int rowHash = composer.P_3;
        P.j0_2 rowLocals = composer.m();
        b0.p_2 rowModifier = b0.a_2.c(composer, banner);
        A0.i_2.a.getClass();
        A0.C_2 rowFactory = A0.h_2.b;
        composer.Z();
        if (composer.O) {
            composer.l(rowFactory);
        } else {
            composer.j0();
        }
        P.b_2.y(composer, rowPolicy, A0.h_2.e);
        P.b_2.y(composer, rowLocals, A0.h_2.d);
        A0.g_2 setHash = A0.h_2.f;
        // A1.f0_2.s runs only on the O path or when L() differs from rowHash, which was read from
        // P_3 above.
        if (composer.O || !Intrinsics.areEqual(composer.L(), rowHash)) {
            A1.f0_2.s(rowHash, composer, rowHash, setHash);
        }
        P.b_2.y(composer, rowModifier, A0.h_2.c);
        // Lazily built and cached "info" vector icon
        o0.f_2 infoIcon = n2.a_2.d;
        if (infoIcon == null) {
            o0.e_2 builder = new o0.e_2("Rounded.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int defaultFillType = o0.H_2.a;
            i0.J fill = new i0.J(i0.o_2.b);
            M3.m_2 path = new M3.m_2(1);
            // Coordinates lie in the 24 by 24 space given to o0.e_2. The three sub-paths each end
            // with c() and go to the builder with the fill built from i0.o_2.b.
            path.j(12.0F, 2.0F);
            path.d(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            path.l(4.48F, 10.0F, 10.0F, 10.0F);
            path.l(10.0F, -4.48F, 10.0F, -10.0F);
            path.k(17.52F, 2.0F, 12.0F, 2.0F);
            path.c();
            path.j(12.0F, 17.0F);
            path.e(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
            path.o(-4.0F);
            path.e(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
            path.l(1.0F, 0.45F, 1.0F, 1.0F);
            path.o(4.0F);
            path.e(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
            path.c();
            path.j(13.0F, 9.0F);
            path.g(-2.0F);
            path.h(11.0F, 7.0F);
            path.g(2.0F);
            path.o(2.0F);
            path.c();
            o0.e_2.a(builder, path.a, fill);
            infoIcon = builder.b();
            n2.a_2.d = infoIcon;
        }
        // The icon is sized 22, tinted palette.gold and placed before the text with the 12
        // spacing.
        M.w_2.a(infoIcon, null, androidx.compose.foundation.layout.c_2.i(modifier, 22), palette.gold, composer, 432, 0);
        String text = this.message;
        // A null message renders as empty text, so the banner still shows its icon.
        if (text == null) {
            text = "";
        }
        L0.L_2 textStyle = ((M.d0_2) composer.k(M.e0_2.a)).l;
        M.c0_2.b(text, null, palette.ink, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
        composer.p(true);
        return Unit.INSTANCE;
    }
}
