/*
 * Composes the body of a confirmation dialog in one column node: an icon, a fixed title, the
 * prompt's message and two action buttons. The modifier chain bounds the height by maxHeight,
 * clips to a rounded shape, paints a gradient and adds a border. It then makes the content scroll
 * and pads it by 24. Each button's callback is a NavigationAction on the view model, remembered in
 * its own group so that recomposition reuses it while the view model stays the same.
 */
package app.offline;

import app.shell.HybridShellScreens;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirmation panel: an icon, a title, the BrowserPrompt message, then two action buttons. Its height
 * is bounded by maxHeight.
 */
public final class JsConfirmDialogContent implements Function2 {
    public final ShellPaint $style;
    public final BrowserPrompt $prompt;
    public final float $maxHeight;
    public final HybridViewModel $viewModel;

    public JsConfirmDialogContent(float f, ShellPaint shellPaint, BrowserPrompt prompt, HybridViewModel hybridViewModel) {
        this.$maxHeight = f;
        this.$style = shellPaint;
        this.$prompt = prompt;
        this.$viewModel = hybridViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        P.o_2 composer = (P.o_2) obj;
        // This skip test matches the one in MainScreenContent: the previous panel is kept only
        // when the low two bits of the flags equal 2 and skipping is allowed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.R();
            return Unit.INSTANCE;
        }
        b0.m_2 $this$Box$iv = b0.m_2.a;
        // The size modifier comes first in the chain, so the clip, gradient, border, scroll and
        // padding added below all act within the bounded area.
        b0.p_2 sizedModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.c($this$Box$iv, 1.0f), 0.0f, this.$maxHeight, 1);
        // The value 28 feeds both the clip shape and the border shape. Keep them equal so the
        // border follows the clipped edge.
        float f = 28;
        b0.p_2 clipped = s0.c_2.n(sizedModifier, D.e_2.a(f));
        ShellPaint shellPaint = this.$style;
        ShellPaint shellPaint2 = this.$style;
        // The gradient runs from the highlight color to the surface color. List order decides
        // which end each color takes.
        i0.o_2[] colorStops = {new i0.o_2(shellPaint.gold), new i0.o_2(shellPaint2.surface())};
        List list = CollectionsKt.listOf(colorStops);
        // The border is 1 wide and uses the shell's border color; the gradient's other two
        // arguments are fixed constants.
        b0.p_2 s$iv$iv = v.s_2.d(androidx.compose.foundation.a_2.a(clipped, new i0.w_2(list, 0L, 9187343241974906880L), null, 6), 1, shellPaint2.border(), D.e_2.a(f));
        b0.p_2 scrolled = androidx.compose.foundation.a_2.h(s$iv$iv, androidx.compose.foundation.a_2.g(composer));
        b0.p_2 paddedModifier = androidx.compose.foundation.layout.b_2.d(scrolled, 24);
        A.b_2 verticalArrangement = A.j_2.a;
        // Children are spaced 16 apart inside the padding of 24 set above.
        A.x_2 columnPolicy = A.v_2.a(new A.f_2(16), b0.c_2.p, composer, 6);
        // The hash, locals and materialized modifier are taken before Z() opens the node and are
        // written into it right after, in the same order that MainScreenContent uses.
        int helper$iv$iv = composer.P_3;
        P.j0_2 localMap = composer.m();
        b0.p_2 materialized = b0.a_2.c(composer, paddedModifier);
        A0.i_2.a.getClass();
        A0.C_2 constructor = A0.h_2.b;
        composer.Z();
        // While O is set the node is created from constructor; otherwise the existing node is
        // reused.
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.j0();
        }
        P.b_2.y(composer, columnPolicy, A0.h_2.e);
        P.b_2.y(composer, localMap, A0.h_2.d);
        A0.g_2 setHash = A0.h_2.f;
        if (composer.O || !Intrinsics.areEqual(composer.L(), helper$iv$iv)) {
            A1.f0_2.s(helper$iv$iv, composer, helper$iv$iv, setHash);
        }
        P.b_2.y(composer, materialized, A0.h_2.c);
        // The icon is the first child, sized 48 against the base modifier.
        s3.a_2.a(HybridShellScreens.painterResource(composer), null, androidx.compose.foundation.layout.c_2.i($this$Box$iv, 48), null, null, 0.0f, composer, 432);
        P.T0_2 typographyLocal = M.e0_2.a;
        L0.L_2 titleStyle = ((M.d0_2) composer.k(typographyLocal)).g;
        P0.u_2 fontWeight = P0.u_2.k;
        // The title string is fixed and drawn in the shell's ink color, with the weight set just
        // above.
        M.c0_2.b("\u062a\u0623\u06cc\u06cc\u062f \u0627\u062f\u0627\u0645\u0647", null, this.$style.ink, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65498);
        // The message uses the muted content color so it reads as secondary to the title, which
        // uses the full content color.
        M.c0_2.b(this.$prompt.message, null, this.$style.mutedContent(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((M.d0_2) composer.k(typographyLocal)).k, composer, 0, 0, 65530);
        o0.f_2 checkIcon = U3.l_2.V();
        // This group holds the confirm callback and is closed by the p(false) that follows the
        // remember check.
        composer.X(5004770);
        HybridViewModel hybridViewModel = this.$viewModel;
        boolean changed = composer.i(hybridViewModel);
        Object value$iv = composer.L();
        P.S_2 empty = P.k_2.a;
        // The confirm callback is rebuilt only when changed is true or the stored value is
        // P.k_2.a.
        if (changed || value$iv == empty) {
            // The two buttons' callbacks differ only in the number passed to NavigationAction: 11
            // here and 12 below.
            value$iv = new NavigationAction(hybridViewModel, 11);
            composer.g0(value$iv);
        }
        composer.p(false);
        HybridShellScreens.ActionButton("\u062a\u0623\u06cc\u06cc\u062f", checkIcon, this.$style, false, (Function0) value$iv, composer, 6, 8);
        o0.f_2 closeIcon = a.a_2.x();
        composer.X(5004770);
        // This is the same view model reference. The second callback is stored under its own
        // group, so the two buttons never share one NavigationAction.
        HybridViewModel hybridViewModel2 = hybridViewModel;
        boolean changed2 = composer.i(hybridViewModel2);
        Object value$iv2 = composer.L();
        if (changed2 || value$iv2 == empty) {
            value$iv2 = new NavigationAction(hybridViewModel2, 12);
            composer.g0(value$iv2);
        }
        composer.p(false);
        // The second button passes the flags 3078 and 0 where the first passed 6 and 8. The style
        // and the false fourth argument are the same for both.
        HybridShellScreens.ActionButton("\u0627\u0646\u0635\u0631\u0627\u0641", closeIcon, this.$style, false, (Function0) value$iv2, composer, 3078, 0);
        // This matches the single composer.Z() opened for the column.
        composer.p(true);
        return Unit.INSTANCE;
    }
}
