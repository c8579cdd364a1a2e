/*
 * Compose content lambda for a BoxWithConstraints that lays out a column of title, label, subtitle
 * and a fixed note. It chooses either a stacked compact form or a width-limited form with a
 * TimerDialPainter drawn behind the column. The measured max width and the font scale decide the
 * form, and the same flag sets the column spacing and the subtitle line limit. Nodes are emitted
 * box first, then column, and the two closing calls at the end must match that order.
 */
package app.offline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ResponsiveLayoutContent implements Function3 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final float fontScale;
    public final M.j_2 colors;
    public final long accentColor;
    public final boolean showBadge;
    public final boolean loading;
    public final boolean highlighted;

    public ResponsiveLayoutContent(float fontScale, M.j_2 colors, long accentColor, boolean showBadge, boolean loading, boolean highlighted, String title, String subtitle, String label) {
        this.fontScale = fontScale;
        this.colors = colors;
        this.accentColor = accentColor;
        this.showBadge = showBadge;
        this.loading = loading;
        this.highlighted = highlighted;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        A.u_2 boxScope = (A.u_2) obj;
        P.o_2 composer = (P.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        int collapsedLines = 2;
        // The low bits of intValue are first filled in from whether boxScope changed (4 if it did,
        // 2 if not); when the masked bits equal 18 and composer.B() holds, the body is skipped and
        // nothing is emitted.
        if ((((intValue & 6) == 0 ? intValue | (composer.g(boxScope) ? 4 : 2) : intValue) & 0x13) == 18 && composer.B()) {
            composer.R();
        } else {
            float fontScale = this.fontScale;
            // Large fonts or narrow space switch to the stacked card layout.
            boolean compact = !(!(fontScale > 1.35F) && Float.compare(boxScope.a(), 220) >= 0
                    && (!(fontScale > 1.1F) || Float.compare(boxScope.a(), 280) >= 0));
            float maxWidth = boxScope.a();
            X0.f_2 width = new X0.f_2(maxWidth);
            X0.f_2 widthLimit = new X0.f_2(380);
            // Widths above 380 are capped: a box 500 wide gives a contentWidth of 380, while a box
            // 300 wide keeps 300.
            X0.f_2 clampedWidth = width.compareTo(widthLimit) > 0 ? widthLimit : width;
            b0.m_2 modifier = b0.m_2.a;
            float contentWidth = clampedWidth.e;
            b0.p_2 columnModifier;
            if (compact) {
                // In compact form the column fills the width, and its modifier chain is built from
                // colours at alpha 0.06 of colors.a and 0.28 of accentColor, radius 24 for both
                // shapes, and a final 20.
                b0.p_2 fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
                long background = i0.o_2.b(0.06F, colors.a);
                float radius = 24;
                columnModifier = androidx.compose.foundation.layout.b_2.d(v.s_2.d(androidx.compose.foundation.a_2.b(fillWidth, background,
                        D.e_2.a(radius)), 1, i0.o_2.b(0.28F, accentColor), D.e_2.a(radius)), 20);
            } else {
                // In the wide form the column takes 0.67 of contentWidth, which is about 254.6
                // when contentWidth is 380.
                columnModifier = androidx.compose.foundation.layout.c_2.l(0.67F * contentWidth);
            }
            // The outer box fills the width when compact and is fixed to contentWidth otherwise.
            b0.p_2 boxModifier = compact ? androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
                    : androidx.compose.foundation.layout.c_2.i(modifier, contentWidth);
            b0.h_2 alignment = b0.c_2.i;
            y0.F_2 boxPolicy = A.o_2.d(alignment, false);
            int boxKey = composer.P_3;
            P.j0_2 boxLocals = composer.m();
            b0.p_2 boxMaterialized = b0.a_2.c(composer, boxModifier);
            A0.i_2.a.getClass();
            A0.C_2 nodeFactory = A0.h_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            A0.g_2 setPolicy = A0.h_2.e;
            P.b_2.y(composer, boxPolicy, setPolicy);
            A0.g_2 setLocals = A0.h_2.d;
            P.b_2.y(composer, boxLocals, setLocals);
            A0.g_2 setKey = A0.h_2.f;
            // The key is written when inserting, or when the stored value differs from boxKey; the
            // same check is repeated for the column below.
            if (composer.O || !Intrinsics.areEqual(composer.L(), boxKey)) {
                A1.f0_2.s(boxKey, composer, boxKey, setKey);
            }
            A0.g_2 setModifier = A0.h_2.c;
            P.b_2.y(composer, boxMaterialized, setModifier);
            androidx.compose.foundation.layout.a_2 boxScopeInstance = androidx.compose.foundation.layout.a_2.a;
            composer.X(1316633976);
            M.j_2 colors = this.colors;
            // The dial painter is drawn only in the wide form.
            if (!compact) {
                b0.p_2 fillParent = boxScopeInstance.b();
                composer.X(-1224400529);
                long accent = accentColor;
                boolean changed = composer.f(accent) | composer.g(colors);
                boolean badge = showBadge;
                boolean changedBadge = changed | composer.h(badge);
                boolean loadingState = this.loading;
                boolean changedAll = composer.h(loadingState) | changedBadge;
                Object painter = composer.L();
                // The painter is cached in the composer slot and rebuilt only when accent,
                // colours, badge or loading changed, or when the slot still holds P.k_2.a.
                if (changedAll || painter == P.k_2.a) {
                    painter = new TimerDialPainter(accent, colors, badge, loadingState);
                    composer.g0(painter);
                }
                Function1 onDraw = (Function1) painter;
                composer.p(false);
                v.w_2.a(fillParent, onDraw, composer, 0);
            }
            composer.p(false);
            b0.f_2 horizontalAlignment = b0.c_2.q;
            A.b_2 arrangement = A.j_2.a;
            // Compact form uses spacing 14 between the column's children; the wide form uses 9.
            float spacing = compact ? 14 : 9;
            A.x_2 columnPolicy = A.v_2.a(new A.f_2(spacing), horizontalAlignment, composer, 48);
            int columnKey = composer.P_3;
            P.j0_2 columnLocals = composer.m();
            b0.p_2 columnMaterialized = b0.a_2.c(composer, columnModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            P.b_2.y(composer, columnPolicy, setPolicy);
            P.b_2.y(composer, columnLocals, setLocals);
            if (composer.O || !Intrinsics.areEqual(composer.L(), columnKey)) {
                A1.f0_2.s(columnKey, composer, columnKey, setKey);
            }
            P.b_2.y(composer, columnMaterialized, setModifier);
            P.T0_2 localTypography = M.e0_2.a;
            L0.L_2 titleStyle = ((M.d0_2) composer.k(localTypography)).o;
            // highlighted switches the title colour between colors.w and colors.s.
            long titleColor = highlighted ? colors.w : colors.s;
            W0.k_2 titleAlign = new W0.k_2(3);
            M.c0_2.b(title, null, titleColor, 0L, null, null, 0L, titleAlign, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65018);
            A.c_2.a(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), alignment,
                    X.j_2.d(139977482, new ConstrainedTextLambda(label, fontScale, colors), composer), composer, 3126, 4);
            String subtitle = this.subtitle;
            // A null subtitle falls back to a fixed string.
            String subtitleText = subtitle == null ? "\u0641\u0642\u0637 \u0628\u0631\u0627\u06cc \u062e\u0648\u062f\u062a" : subtitle;
            L0.L_2 subtitleStyle = ((M.d0_2) composer.k(localTypography)).l;
            P0.u_2 subtitleWeight = P0.u_2.j;
            long subtitleColor = colors.q;
            // Compact form lets the subtitle wrap with no line limit; the wide form stops at
            // collapsedLines, which is two.
            int subtitleLines = compact ? Integer.MAX_VALUE : collapsedLines;
            M.c0_2.b(subtitleText, null, subtitleColor, 0L, subtitleWeight, null, 0L, new W0.k_2(3), 0L, 2, false, subtitleLines, 0,
                    subtitleStyle, composer, 196608, 48, 54746);
            L0.L_2 noteStyle = ((M.d0_2) composer.k(localTypography)).o;
            W0.k_2 noteAlign = new W0.k_2(3);
            M.c0_2.b("\u0628\u062f\u0648\u0646 \u0627\u0645\u062a\u06cc\u0627\u0632 \u0644\u06cc\u06af", null, colors.s, 0L,
                    null, null, 0L, noteAlign, 0L, 0, false, 0, 0, noteStyle, composer, 6, 0, 65018);
            // These two calls close the column and then the box opened above; adding or removing a
            // node needs a matching change here.
            composer.p(true);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
