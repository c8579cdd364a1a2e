/*
 * Composes the offline study card as nested layout nodes. An outer full-width box holds a bordered
 * column, and inside it a weighted, padded column shows the study button content under a color
 * scheme rebuilt from ShellPaint. A row with a close action follows below. The view model backs
 * both actions: syncOfflineStudy is reached through OfflineStudyButtonContent, and
 * dismissOfflineStudy through the close button. Each of the four nodes is opened with the same
 * emission sequence and must be closed by composer.p(true) in reverse order.
 */
package app.offline;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.adapters.DispatchTask;
import app.shell.HybridShellScreens;

/**
 * Card that holds the offline study button, with a close action below it inside the same bordered
 * column. The card's height is bounded by the maxHeight passed in.
 */
public final class OfflineStudyCard implements kotlin.jvm.functions.Function2 {
    /**
     * Supplies the surface, border, primary, gold, ink and muted colors used for the column
     * background, its outline and the rebuilt card scheme.
     */
    public final ShellPaint $style;
    public final float $maxHeight;
    /**
     * Shared by the study button content and by the close callback remembered below.
     */
    public final HybridViewModel $viewModel;

    /**
     * Takes maxHeight first and the style second, which is not the order the fields are declared
     * in, so callers must pass the float first.
     */
    public OfflineStudyCard(float f, ShellPaint shellPaint, HybridViewModel hybridViewModel) {
        this.$maxHeight = f;
        this.$style = shellPaint;
        this.$viewModel = hybridViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        P.o_2 composer = (P.o_2) obj;
        // The composition is skipped only when the low two bits of the flag equal 2 and
        // composer.B() is true; for example a flag of 2 can skip, while a flag of 3 always
        // composes.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.R();
            return kotlin.Unit.INSTANCE;
        }
        b0.m_2 $this$Box$iv = b0.m_2.a;
        b0.p_2 boxModifier = androidx.compose.foundation.layout.c_2.c($this$Box$iv, 1.0f);
        boxModifier = androidx.compose.foundation.layout.b_2.d(b0.a_2.a(boxModifier, new A.i0_2(3, 0)), 16);
        y0.F_2 boxPolicy = A.o_2.d(b0.c_2.i, false);
        // Opens the outer box node: the group key and local map are read before Z(), then the
        // constructor or j0() runs depending on composer.O, and the policy, locals, hash and
        // modifier are set. The hash is written only when composer.O is true or the stored value
        // differs. The three later nodes repeat this sequence with the same constructor.
        int helper$iv$iv = composer.P_3;
        P.j0_2 localMap = composer.m();
        b0.p_2 s$iv$iv = b0.a_2.c(composer, boxModifier);
        A0.i_2.a.getClass();
        A0.C_2 constructor = A0.h_2.b;
        composer.Z();
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.j0();
        }
        P.b_2.y(composer, boxPolicy, A0.h_2.e);
        P.b_2.y(composer, localMap, A0.h_2.d);
        A0.g_2 setHash = A0.h_2.f;
        if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), helper$iv$iv)) {
            A1.f0_2.s(helper$iv$iv, composer, helper$iv$iv, setHash);
        }
        P.b_2.y(composer, s$iv$iv, A0.h_2.c);
        // Height is bounded between 0 and maxHeight, so a small maxHeight squeezes the weighted
        // part rather than the close row.
        b0.p_2 $this$Column$iv = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.m($this$Box$iv, 480), 1.0f), 0.0f, this.$maxHeight, 1);
        // One value, 28, feeds both the clip shape and the border shape, so the outline follows
        // the clipped edge; changing only one of them makes the two drift apart.
        float f = 28;
        b0.p_2 clipped = s0.c_2.n($this$Column$iv, D.e_2.a(f));
        ShellPaint shellPaint = this.$style;
        ShellPaint shellPaint2 = this.$style;
        h2.f_2 backgroundShape = i0.D_2.a_3;
        // The surface background is applied after the clip, and a border of width 1 in the style's
        // border color follows the same shape.
        b0.p_2 s$iv = v.s_2.d(androidx.compose.foundation.a_2.b(clipped, shellPaint.surface(), backgroundShape), 1, shellPaint2.border(), D.e_2.a(f));
        // These arrangement and alignment values are reused by the inner column, so both columns
        // stack their children the same way.
        A.g_2 arrangement = A.j_2.b;
        b0.f_2 alignment = b0.c_2.p;
        A.x_2 columnPolicy = A.v_2.a(arrangement, alignment, composer, 0);
        int helper$iv$iv2 = composer.P_3;
        P.j0_2 localMap2 = composer.m();
        b0.p_2 s$iv$iv2 = b0.a_2.c(composer, s$iv);
        composer.Z();
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.j0();
        }
        P.b_2.y(composer, columnPolicy, A0.h_2.e);
        P.b_2.y(composer, localMap2, A0.h_2.d);
        A0.g_2 setHash2 = A0.h_2.f;
        if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), helper$iv$iv2)) {
            A1.f0_2.s(helper$iv$iv2, composer, helper$iv$iv2, setHash2);
        }
        P.b_2.y(composer, s$iv$iv2, A0.h_2.c);
        float weight$iv = 1.0f;
        if (!(weight$iv > 0.0f)) {
            B.a_2.a("invalid weight; must be greater than zero");
        }
        // Weight 1 with fill false lets the inner column take at most the height left after the
        // close row is measured; the check above always passes for 1.0.
        b0.p_2 weightModifier = new LayoutWeightElement(1.0f, false);
        b0.p_2 $this$padding$iv = androidx.compose.foundation.a_2.h(weightModifier, androidx.compose.foundation.a_2.g(composer));
        // This 20 is also passed to the close row modifier, so both parts use the same spacing
        // value.
        float padding = 20;
        b0.p_2 paddedModifier = androidx.compose.foundation.layout.b_2.d($this$padding$iv, padding);
        A.x_2 innerPolicy = A.v_2.a(arrangement, alignment, composer, 0);
        int helper$iv$iv4 = composer.P_3;
        P.j0_2 localMap3 = composer.m();
        b0.p_2 s$iv$iv3 = b0.a_2.c(composer, paddedModifier);
        composer.Z();
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.j0();
        }
        P.b_2.y(composer, innerPolicy, A0.h_2.e);
        P.b_2.y(composer, localMap3, A0.h_2.d);
        A0.g_2 setHash3 = A0.h_2.f;
        if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), helper$iv$iv4)) {
            A1.f0_2.s(helper$iv$iv4, composer, helper$iv$iv4, setHash3);
        }
        P.b_2.y(composer, s$iv$iv3, A0.h_2.c);
        M.j_2 colors = (M.j_2) composer.k(M.l_2.a);
        ShellPaint shellPaint3 = this.$style;
        ShellPaint shellPaint4 = this.$style;
        long primary = shellPaint3.primary;
        // Dark content on bright accents, white otherwise.
        long onPrimary = i0.D_2.o(primary) > 0.45f ? i0.D_2.d(4279701539L) : i0.o_2.c;
        long primaryContainer = shellPaint4.gold;
        long onSurfaceVariant = shellPaint4.mutedContent();
        long outline = shellPaint4.border();
        long inversePrimary = colors.e;
        long surfaceContainerLowest = colors.I;
        long surfaceDim = colors.J;
        long secondaryContainer = colors.h;
        long onSecondaryContainer = colors.i;
        long tertiary = colors.j;
        long onTertiary = colors.k;
        long tertiaryContainer = colors.l;
        long onTertiaryContainer = colors.m;
        long background = colors.n;
        long onBackground = colors.o;
        long surfaceVariant = colors.r;
        long surfaceTint = colors.t;
        long inverseSurface = colors.u_3;
        long inverseOnSurface = colors.v;
        long error = colors.w;
        long onError = colors.x;
        long errorContainer = colors.y;
        long onErrorContainer = colors.z;
        long outlineVariant = colors.B;
        long scrim = colors.C;
        long surfaceBright = colors.D;
        long surfaceContainer = colors.E;
        long surfaceContainerHigh = colors.F;
        long surfaceContainerHighest = colors.G;
        // The constructor takes 36 positional colors: the first, second, third, fourth, sixth,
        // sixteenth and seventeenth slots come from the style, and every other slot is copied from
        // the theme scheme read above. Dropping or reordering one argument shifts every later
        // slot.
        M.j_2 cardColors = new M.j_2(shellPaint3.primary, onPrimary, primaryContainer, shellPaint3.ink, inversePrimary, shellPaint4.gold, colors.g, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, shellPaint3.surface(), shellPaint3.ink, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, colors.H, surfaceContainerLowest, surfaceDim);
        // The study button is passed as composable content keyed by a fixed constant, and it reads
        // its status and sync action from the same view model.
        M.z_2.a(cardColors, null, null, X.j_2.d(-1786699369, new OfflineStudyButtonContent(this.$viewModel), composer), composer, 3072, 6);
        // Closes the inner weighted column, so the close row is placed below it as a sibling
        // inside the bordered column.
        composer.p(true);
        b0.p_2 closeRowModifier = androidx.compose.foundation.layout.b_2.e($this$Box$iv, padding, 12);
        y0.F_2 closePolicy = A.o_2.d(b0.c_2.e, false);
        int helper$iv$iv5 = composer.P_3;
        P.j0_2 localMap4 = composer.m();
        b0.p_2 s$iv$iv4 = b0.a_2.c(composer, closeRowModifier);
        composer.Z();
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.j0();
        }
        P.b_2.y(composer, closePolicy, A0.h_2.e);
        P.b_2.y(composer, localMap4, A0.h_2.d);
        A0.g_2 setHash5 = A0.h_2.f;
        if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), helper$iv$iv5)) {
            A1.f0_2.s(helper$iv$iv5, composer, helper$iv$iv5, setHash5);
        }
        P.b_2.y(composer, s$iv$iv4, A0.h_2.c);
        o0.f_2 closeIcon = a.a_2.x();
        // The dismiss callback is created only when composer.i reports that the view model changed
        // or when the slot still holds P.k_2.a; otherwise the stored instance is reused, so
        // ActionButton gets the same callback on every recomposition.
        composer.X(5004770);
        HybridViewModel hybridViewModel = this.$viewModel;
        boolean changed = composer.i(hybridViewModel);
        Object value$iv = composer.L();
        if (changed || value$iv == P.k_2.a) {
            value$iv = new DispatchTask(0, hybridViewModel, HybridViewModel.class, "dismissOfflineStudy", "dismissOfflineStudy()V", 0, 10);
            composer.g0(value$iv);
        }
        composer.p(false);
        // The double cast requires the remembered DispatchTask to be a FunctionReferenceImpl that
        // also implements Function0; otherwise it throws ClassCastException.
        HybridShellScreens.ActionButton("\u0628\u0633\u062a\u0646 \u0635\u0641\u062d\u0647\u0654 \u06a9\u0631\u0646\u0648\u0645\u062a\u0631", closeIcon, this.$style, false, (kotlin.jvm.functions.Function0) ((kotlin.jvm.internal.FunctionReferenceImpl) value$iv), composer, 3078, 0);
        // Closes the close row, then the bordered column, then the outer box, matching the three
        // nodes still open.
        composer.p(true);
        composer.p(true);
        composer.p(true);
        return kotlin.Unit.INSTANCE;
    }
}
