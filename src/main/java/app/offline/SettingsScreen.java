/*
 * Draws a settings card as a function object. invoke reads showWidgets and fills a scrolling
 * column either with a page of three widget buttons or with the main settings list, and then draws
 * the guide tour overlay over the card. Each button's action is an instance of a small lambda
 * class chosen by an integer code. That instance is remembered between passes and rebuilt only
 * when one of its keyed inputs reports a change. The card and its sections are tied to registry
 * and highlightedSection, and highlightStep both hides the card's semantics and is handed to the
 * overlay.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import app.shell.HybridShellScreens;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A Function2 whose two Object arguments are the composer and an int change mask. Every field is
 * final and only read, so each pass renders from the references given to the constructor.
 */
public final class SettingsScreen implements kotlin.jvm.functions.Function2 {
    /**
     * Passed only as the third argument of c_2.g when the card modifier is built. No other step
     * reads it.
     */
    public final float maxHeight;
    /**
     * Supplies surface and primary for the gradient, border for the outline, ink and mutedContent
     * for text, primary, ink and gold for the overlay, and is handed to every button call.
     */
    public final ShellPaint colors;
    /**
     * One instance feeds LambdaDispatcher on the card, all five guideAnchor calls, the replay and
     * step actions, and the overlay. They must share it for the anchors and the overlay to refer
     * to the same entries.
     */
    public final NativeGuideAnchors registry;
    /**
     * Drives the column's scrolling only on passes where showWidgets reads true. It is not a
     * rebuild key for any action.
     */
    public final v.s0_2 widgetsScroll;
    /**
     * Drives scrolling while showWidgets is false, and is captured by TourReplayAction,
     * ScreenStepAction and FinishGuideReference. A changed instance rebuilds all four of those
     * tour lambdas.
     */
    public final v.s0_2 settingsScroll;
    /**
     * Never read directly here. It is only captured by the tour actions, and a different instance
     * rebuilds them.
     */
    public final SharedPreferences preferences;
    /**
     * Read through h() twice per pass. A result of 0 or more hides the card's semantics, and the
     * second reading becomes the overlay's currentStep.
     */
    public final P.d0_2 highlightStep;
    /**
     * Handed only to the tour actions, and checked with g() as a rebuild key for each of them.
     */
    public final MutableState settingsWasOpen;
    /**
     * Captured by the replay, step and finish actions. A different scope instance makes each of
     * them be rebuilt.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Plays the same role as settingsWasOpen: it is captured by the tour actions and acts as one
     * of their rebuild keys.
     */
    public final P.d0_2 savedScroll;
    /**
     * Read three times in invoke: for the V call, to pick the scroll state and to pick the page.
     * StateSetter instances built on the two pages capture it.
     */
    public final MutableState showWidgets;
    /**
     * Read only on the widgets page. A change of instance rebuilds the three WidgetPinAction
     * lambdas there.
     */
    public final Context context;
    /**
     * Captured by most actions and used as a rebuild key wherever it is captured. overlayEnabled
     * and isConnected() also pick two button labels.
     */
    public final HybridViewModel viewModel;
    /**
     * Passed unchanged to each guideAnchor call, next to that section's own GuideTarget.
     */
    public final GuideTarget highlightedSection;
    /**
     * light picks the mode label and icon, and whether userId is null picks the account label. It
     * is also a rebuild key for the replay and account actions.
     */
    public final HybridUiState uiState;
    /**
     * Given only to TourReplayAction, where it is one of the rebuild keys.
     */
    public final MutableState tourOrigin;
    /**
     * Captured by most actions but never checked as a rebuild key, so a remembered lambda keeps
     * the instance it was built with.
     */
    public final MutableState settingsOpen;
    /**
     * Captured by the replay, step and finish actions. Like settingsOpen, it never triggers a
     * rebuild.
     */
    public final MutableState tourDone;

    /**
     * Stores the eighteen arguments in the same-named fields as references, without copying or
     * checking them.
     */
    public SettingsScreen(float maxHeight, ShellPaint colors, NativeGuideAnchors registry, v.s0_2 widgetsScroll,
            v.s0_2 settingsScroll, SharedPreferences preferences, P.d0_2 highlightStep, MutableState settingsWasOpen,
            kotlinx.coroutines.CoroutineScope scope, P.d0_2 savedScroll, MutableState showWidgets, Context context, HybridViewModel viewModel,
            GuideTarget highlightedSection, HybridUiState uiState, MutableState tourOrigin, MutableState settingsOpen,
            MutableState tourDone) {
        this.maxHeight = maxHeight;
        this.colors = colors;
        this.registry = registry;
        this.widgetsScroll = widgetsScroll;
        this.settingsScroll = settingsScroll;
        this.preferences = preferences;
        this.highlightStep = highlightStep;
        this.settingsWasOpen = settingsWasOpen;
        this.scope = scope;
        this.savedScroll = savedScroll;
        this.showWidgets = showWidgets;
        this.context = context;
        this.viewModel = viewModel;
        this.highlightedSection = highlightedSection;
        this.uiState = uiState;
        this.tourOrigin = tourOrigin;
        this.settingsOpen = settingsOpen;
        this.tourDone = tourDone;
    }

    /**
     * Builds the card on every call that is not skipped. It always returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts throw ClassCastException unless the arguments are a P.o_2 and a Number. The
        // mask is used only through intValue().
        P.o_2 composer = (P.o_2) composerArg;
        // Only the low two bits of the mask count. For example, 6 & 3 is 2, so the body may be
        // skipped when B() is true, while 7 & 3 is 3 and always renders.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
            // On this path none of the layout code runs, and invoke goes straight to returning
            // Unit.
            composer.R();
        } else {
            // Every modifier chain below starts from this base value. The no-tour branch of the
            // semantics choice also uses it unchanged.
            b0.m_2 modifier = b0.m_2.a;
            // The outer box gets 480 and 1.0F, and the card inside gets 440, 1.0F and 20 through
            // b_2.d. Keep these values consistent when resizing either one.
            b0.p_2 outerModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.m(modifier, 480), 1.0F);
            b0.h_2 boxAlignment = b0.c_2.e;
            // Each container follows the same sequence: gather policy, hash, locals and
            // materialized modifier, call Z(), create or reuse the node, then apply policy,
            // locals, hash and modifier in that order.
            y0.F_2 outerPolicy = A.o_2.d(boxAlignment, false);
            // The hash is read before Z() is called, and it is compared again with L() further
            // down.
            int outerHash = composer.P_3;
            P.j0_2 outerLocals = composer.m();
            b0.p_2 outerMaterialized = b0.a_2.c(composer, outerModifier);
            A0.C_2 nodeConstructor = A0.h_2.b;
            composer.Z();
            // When O is true, a node is made from nodeConstructor through l. Otherwise j0() is
            // called. The setters after this branch run on both paths.
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.j0();
            }
            A0.g_2 setMeasurePolicy = A0.h_2.e;
            P.b_2.y(composer, outerPolicy, setMeasurePolicy);
            A0.g_2 setLocals = A0.h_2.d;
            P.b_2.y(composer, outerLocals, setLocals);
            A0.g_2 setHash = A0.h_2.f;
            // The hash setter runs when O is true or when the value returned by L() differs from
            // outerHash. When the hash is unchanged, that write is skipped.
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), outerHash)) {
                A1.f0_2.s(outerHash, composer, outerHash, setHash);
            }
            A0.g_2 setModifier = A0.h_2.c;
            P.b_2.y(composer, outerMaterialized, setModifier);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            MutableState widgetsShown = showWidgets;
            Boolean value = (Boolean) widgetsShown.getValue();
            // The value and key go to V, and the group it opens stays open across the whole
            // column. It ends with the p(false) just before the overlay lambdas.
            composer.V(1280103334, value);
            // Read it inside out: the base, b_2.d with 20, c_2.m with 440, c_2.c with 1.0F, then
            // c_2.g with 0.0F, maxHeight and 1. Each later call wraps the chain built so far.
            b0.p_2 cardModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.b_2.d(modifier,
                            20), 440), 1.0F), 0.0F, this.maxHeight, 1);
            // All three shape builds use this radius, so the shadow, the s0.c_2.n step and the
            // border follow one outline.
            float cornerRadius = 30;
            D.d_2 shape = D.e_2.a(cornerRadius);
            // 24 is used twice: as the second argument of g0 for the shadow and as the inset b_2.d
            // gives the scrolling column. Changing it moves both.
            float spacing = 24;
            // g0 receives the card modifier, 24, shape, two 0L colors and flags 28. s0.c_2.n then
            // wraps the result with a separate shape of the same radius.
            b0.p_2 shadowed = s0.c_2.n(w3.a_2.g0(cardModifier, spacing, shape, 0L, 0L, 28), D.e_2.a(cornerRadius));
            // There are exactly two stops, surface() first and primary second. Swapping them
            // reverses the gradient the card is painted with.
            i0.o_2[] gradientColors = new i0.o_2[2];
            ShellPaint colors = this.colors;
            long startColor = colors.surface();
            gradientColors[0] = new i0.o_2(startColor);
            gradientColors[1] = new i0.o_2(colors.primary);
            List list = kotlin.collections.CollectionsKt.listOf(gradientColors);
            // The gradient is applied by a_2.a before v.s_2.d adds a width-1 outline in border()
            // color on the same 30 radius.
            b0.p_2 bordered = v.s_2.d(androidx.compose.foundation.a_2.a(shadowed,
                    new i0.w_2(list, 0L, 9187343241974906880L), null, 6), 1, colors.border(),
                    D.e_2.a(cornerRadius));
            // The same GuideSurface is passed to the tour overlay at the end. This ties the card and
            // the overlay to one screen entry in the registry.
            GuideSurface screen = GuideSurface.Settings;
            NativeGuideAnchors registry = this.registry;
            // LambdaDispatcher code 5 captures registry and the Settings surface. It wraps the
            // already decorated modifier, not the bare base.
            b0.p_2 tracked = androidx.compose.ui.layout.a_2.d(bordered, new app.lifecycle.LambdaDispatcher(5, registry, screen));
            P.d0_2 step = this.highlightStep;
            // The step is read once here for the semantics choice. The overlay takes its own
            // reading after the column is built.
            int stepValue = step.h();
            P.S_2 empty = P.k_2.a;
            b0.p_2 semanticsModifier;
            // While the tour is running, the card's own semantics are hidden.
            if (stepValue >= 0) {
                composer.X(1849434622);
                Object cachedClear = composer.L();
                // Identity comparison with P.k_2.a separates a first pass from later ones. On
                // later passes the stored SemanticsLambdas is reused.
                if (cachedClear == empty) {
                    // SemanticsLambdas(5) captures nothing that can change, so it is created once and reused
                    // on later passes.
                    cachedClear = new app.semantics.SemanticsLambdas(5);
                    composer.g0(cachedClear);
                }
                kotlin.jvm.functions.Function1 clearSemantics = (kotlin.jvm.functions.Function1) cachedClear;
                // This p(false) ends the group opened by X(1849434622). The else branch opens no
                // group, so both branches leave the same nesting.
                composer.p(false);
                AtomicInteger semanticsIds = I0.k_2.a;
                // ClearAndSetSemanticsElement drops the semantics of everything inside the card
                // and applies only what clearSemantics sets.
                semanticsModifier = new ClearAndSetSemanticsElement(clearSemantics);
            } else {
                semanticsModifier = modifier;
            }
            // The semantics step is chained after the registry tracking, so the scroll and inset
            // steps below are added on top of both.
            b0.p_2 combined = tracked.d(semanticsModifier);
            boolean widgetsVisible = (Boolean) widgetsShown.getValue();
            v.s0_2 settingsScroll = this.settingsScroll;
            // Each page scrolls with its own state: true picks widgetsScroll and false picks
            // settingsScroll. Both pages get the same 24 inset.
            b0.p_2 scrollModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.h(combined,
                    widgetsVisible ? widgetsScroll : settingsScroll), spacing);
            A.b_2 startArrangement = A.j_2.a;
            A.f_2 columnSpacing = new A.f_2(16);
            b0.f_2 startAlignment = b0.c_2.p;
            // The column spaces its children by 16 and aligns them to the start, with flags 6.
            // Both pages are emitted into this one column.
            A.x_2 columnPolicy = A.v_2.a(columnSpacing, startAlignment, composer, 6);
            int columnHash = composer.P_3;
            P.j0_2 columnLocals = composer.m();
            b0.p_2 columnMaterialized = b0.a_2.c(composer, scrollModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.j0();
            }
            P.b_2.y(composer, columnPolicy, setMeasurePolicy);
            P.b_2.y(composer, columnLocals, setLocals);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), columnHash)) {
                A1.f0_2.s(columnHash, composer, columnHash, setHash);
            }
            P.b_2.y(composer, columnMaterialized, setModifier);
            b0.g_2 centerVertically = b0.c_2.o;
            // The header row spaces its children by 12 and centers them vertically, with flags 54.
            A.V_2 rowPolicy = A.T_2.a(new A.f_2(12), centerVertically, composer, 54);
            int rowHash = composer.P_3;
            P.j0_2 rowLocals = composer.m();
            b0.p_2 rowMaterialized = b0.a_2.c(composer, modifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.j0();
            }
            P.b_2.y(composer, rowPolicy, setMeasurePolicy);
            P.b_2.y(composer, rowLocals, setLocals);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), rowHash)) {
                A1.f0_2.s(rowHash, composer, rowHash, setHash);
            }
            P.b_2.y(composer, rowMaterialized, setModifier);
            // The header icon comes from painterResource, and its slot size is 48 through c_2.i.
            s3.a_2.a(HybridShellScreens.painterResource(composer), null, androidx.compose.foundation.layout.c_2.i(modifier, 48), null, null,
                    0.0F, composer, 432);
            // The title column uses the A.j_2.b arrangement instead of the 16 spacing of the outer
            // column.
            A.x_2 titlePolicy = A.v_2.a(A.j_2.b, startAlignment, composer, 0);
            int titleHash = composer.P_3;
            P.j0_2 titleLocals = composer.m();
            b0.p_2 titleMaterialized = b0.a_2.c(composer, modifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.j0();
            }
            P.b_2.y(composer, titlePolicy, setMeasurePolicy);
            P.b_2.y(composer, titleLocals, setLocals);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), titleHash)) {
                A1.f0_2.s(titleHash, composer, titleHash, setHash);
            }
            P.b_2.y(composer, titleMaterialized, setModifier);
            // The title uses style g with weight l and ink, and the subtitle after it uses style o
            // with mutedContent and no weight.
            L0.L_2 titleStyle = M.P_2.e(composer).g;
            P0.u_2 titleWeight = P0.u_2.l;
            M.c0_2.b("\u0647\u0645\u0631\u0627\u0647 \u0647\u0648\u0634\u0645\u0646\u062f \u062a\u0648", null,
                    colors.ink, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    196614, 0, 65498);
            M.c0_2.b("\u0647\u0648\u0634 ATP \u00b7 4.0.3", null, colors.mutedContent(), 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, M.P_2.e(composer).o, composer, 0, 0, 65530);
            // These two calls close the title column and then the header row, innermost first.
            // Everything after them is a direct child of the scrolling column.
            composer.p(true);
            composer.p(true);
            // This third read of showWidgets decides which page fills the rest of the column on
            // this pass.
            boolean widgetsPage = (Boolean) widgetsShown.getValue();
            // These locals are taken once per pass, so every action built below captures the same
            // instances.
            MutableState settingsOpen = this.settingsOpen;
            MutableState tourDone = this.tourDone;
            SharedPreferences preferences = this.preferences;
            MutableState settingsWasOpen = this.settingsWasOpen;
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            P.d0_2 savedScroll = this.savedScroll;
            HybridViewModel viewModel = this.viewModel;
            if (widgetsPage) {
                // The widgets page holds a back button, a heading and a description, then three
                // pin buttons each followed by a note, a closing note and a close button, all in
                // the group opened here.
                composer.X(305042115);
                o0.f_2 backIcon = U3.l_2.N();
                composer.X(5004770);
                Object cachedBack = composer.L();
                // The remembered slot holds the StateSetter from earlier passes, so its identity
                // stays stable across recompositions.
                if (cachedBack == empty) {
                    // StateSetter captures only the state object, which never changes for this
                    // instance, so it is built once. Code 1 here closes the widgets page. Code 4,
                    // which opens it, is used on the main list.
                    cachedBack = new StateSetter(widgetsShown, 1);
                    composer.g0(cachedBack);
                }
                kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) cachedBack;
                composer.p(false);
                // Buttons backed by a StateSetter pass flags 27654 on both pages. Buttons backed
                // by another action pass different flags.
                HybridShellScreens.ActionButton("\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a",
                        backIcon, colors, false, onBack, composer, 27654, 0);
                L0.L_2 headingStyle = M.P_2.e(composer).h;
                P0.u_2 headingWeight = P0.u_2.k;
                M.c0_2.b("\u0648\u06cc\u062c\u062a \u0686\u06cc\u0633\u062a\u061f", null, colors.ink, 0L,
                        headingWeight, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 196614, 0, 65498);
                M.c0_2.b("\u0648\u06cc\u062c\u062a \u06cc\u06a9 \u06a9\u0627\u0631\u062a \u06a9\u0648\u0686\u06a9 \u0631\u0648\u06cc \u0635\u0641\u062d\u0647\u0654 \u0627\u0635\u0644\u06cc \u06af\u0648\u0634\u06cc \u0627\u0633\u062a\u061b \u0628\u062f\u0648\u0646 \u0628\u0627\u0632\u06a9\u0631\u062f\u0646 \u0628\u0631\u0646\u0627\u0645\u0647\u060c \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u0634 \u0631\u0627 \u0645\u06cc\u200c\u0628\u06cc\u0646\u06cc. \u06cc\u06a9\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646 \u0648 \u0627\u06af\u0631 \u06af\u0648\u0634\u06cc \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u0631\u062f\u060c \u0627\u0641\u0632\u0648\u062f\u0646 \u0622\u0646 \u0631\u0627 \u062a\u0623\u06cc\u06cc\u062f \u06a9\u0646.",
                        null, colors.mutedContent(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        M.P_2.e(composer).k, composer, 6, 0, 65530);
                // The icon is built on the first pass that finds this static field null, and later
                // passes reuse the stored instance.
                o0.f_2 calendarIcon = U3.d_2.a_3;
                if (calendarIcon == null) {
                    // The builder is named Rounded.CalendarMonth, with 24 by 24 size and viewport.
                    // Its fill color comes from i0.o_2.b.
                    o0.e_2 builder = new o0.e_2("Rounded.CalendarMonth", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = o0.H_2.a;
                    i0.J fill = new i0.J(i0.o_2.b);
                    // The path starts with the outer outline and closes it with c(). The last six
                    // subpaths repeat one small shape, each started from a different point with
                    // j().
                    M3.m_2 path = new M3.m_2(1);
                    path.j(17.0F, 2.0F);
                    path.e(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    path.o(1.0F);
                    path.f(8.0F);
                    path.n(3.0F);
                    path.e(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                    path.k(6.0F, 2.45F, 6.0F, 3.0F);
                    path.o(1.0F);
                    path.f(5.0F);
                    path.d(3.89F, 4.0F, 3.01F, 4.9F, 3.01F, 6.0F);
                    path.h(3.0F, 20.0F);
                    path.e(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                    path.g(14.0F);
                    path.e(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.n(6.0F);
                    path.e(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.g(-1.0F);
                    path.n(3.0F);
                    path.d(18.0F, 2.45F, 17.55F, 2.0F, 17.0F, 2.0F);
                    path.c();
                    path.j(19.0F, 20.0F);
                    path.f(5.0F);
                    path.n(10.0F);
                    path.g(14.0F);
                    path.n(20.0F);
                    path.c();
                    path.j(11.0F, 13.0F);
                    path.e(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                    path.l(1.0F, 0.45F, 1.0F, 1.0F);
                    path.l(-0.45F, 1.0F, -1.0F, 1.0F);
                    path.k(11.0F, 13.55F, 11.0F, 13.0F);
                    path.c();
                    path.j(7.0F, 13.0F);
                    path.e(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                    path.l(1.0F, 0.45F, 1.0F, 1.0F);
                    path.l(-0.45F, 1.0F, -1.0F, 1.0F);
                    path.k(7.0F, 13.55F, 7.0F, 13.0F);
                    path.c();
                    path.j(15.0F, 13.0F);
                    path.e(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                    path.l(1.0F, 0.45F, 1.0F, 1.0F);
                    path.l(-0.45F, 1.0F, -1.0F, 1.0F);
                    path.k(15.0F, 13.55F, 15.0F, 13.0F);
                    path.c();
                    path.j(11.0F, 17.0F);
                    path.e(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                    path.l(1.0F, 0.45F, 1.0F, 1.0F);
                    path.l(-0.45F, 1.0F, -1.0F, 1.0F);
                    path.k(11.0F, 17.55F, 11.0F, 17.0F);
                    path.c();
                    path.j(7.0F, 17.0F);
                    path.e(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                    path.l(1.0F, 0.45F, 1.0F, 1.0F);
                    path.l(-0.45F, 1.0F, -1.0F, 1.0F);
                    path.k(7.0F, 17.55F, 7.0F, 17.0F);
                    path.c();
                    path.j(15.0F, 17.0F);
                    path.e(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                    path.l(1.0F, 0.45F, 1.0F, 1.0F);
                    path.l(-0.45F, 1.0F, -1.0F, 1.0F);
                    path.k(15.0F, 17.55F, 15.0F, 17.0F);
                    path.c();
                    // The finished path is added with the fill, and b() builds the icon before it
                    // is stored in the static field.
                    o0.e_2.a(builder, path.a, fill);
                    calendarIcon = builder.b();
                    U3.d_2.a_3 = calendarIcon;
                }
                composer.X(-1224400529);
                Context context = this.context;
                // The checks use | rather than ||, so i() runs for both context and viewModel on
                // every pass, whatever the first result is.
                boolean calendarChanged = composer.i(context) | composer.i(viewModel);
                Object cachedCalendar = composer.L();
                if (calendarChanged || cachedCalendar == empty) {
                    // Codes 0, 1 and 2 make the three pin buttons. Each instance captures
                    // viewModel, settingsOpen and context.
                    cachedCalendar = new WidgetPinAction(viewModel, settingsOpen, context, 0);
                    composer.g0(cachedCalendar);
                }
                kotlin.jvm.functions.Function0 onAddCalendar = (kotlin.jvm.functions.Function0) cachedCalendar;
                composer.p(false);
                // The three pin buttons use ActionButton with flags 3078 and share colors with the
                // rest of the page.
                HybridShellScreens.ActionButton("\u0627\u0641\u0632\u0648\u062f\u0646 \u0648\u06cc\u062c\u062a \u062a\u0642\u0648\u06cc\u0645",
                        calendarIcon, colors, false, onAddCalendar, composer, 3078, 0);
                M.c0_2.b("\u062a\u0627\u0631\u06cc\u062e \u0634\u0645\u0633\u06cc \u0627\u0645\u0631\u0648\u0632 \u0648 \u0634\u0645\u0627\u0631\u0634 \u0645\u0639\u06a9\u0648\u0633 \u0631\u0648\u06cc\u062f\u0627\u062f\u0647\u0627\u06cc \u0639\u0645\u0648\u0645\u06cc\u061b \u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06a9\u0631\u062f\u0646 \u062a\u0642\u0648\u06cc\u0645 \u0631\u0648\u06cc \u06a9\u0627\u0631\u062a \u0628\u0632\u0646.",
                        null, colors.mutedContent(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        M.P_2.e(composer).l, composer, 6, 0, 65530);
                // Same keys and group key as the calendar button. Only the icon, the code and the
                // note differ.
                o0.f_2 quoteIcon = y2.b_2.o();
                composer.X(-1224400529);
                boolean quoteChanged = composer.i(context) | composer.i(viewModel);
                Object cachedQuote = composer.L();
                if (quoteChanged || cachedQuote == empty) {
                    cachedQuote = new WidgetPinAction(viewModel, settingsOpen, context, 1);
                    composer.g0(cachedQuote);
                }
                kotlin.jvm.functions.Function0 onAddQuote = (kotlin.jvm.functions.Function0) cachedQuote;
                composer.p(false);
                HybridShellScreens.ActionButton("\u0627\u0641\u0632\u0648\u062f\u0646 \u0648\u06cc\u062c\u062a \u062c\u0645\u0644\u0627\u062a \u0627\u0646\u06af\u06cc\u0632\u0634\u06cc",
                        quoteIcon, colors, false, onAddQuote, composer, 3078, 0);
                M.c0_2.b("\u062c\u0645\u0644\u0627\u062a \u062a\u0623\u06cc\u06cc\u062f\u0634\u062f\u0647\u0654 \u0633\u0627\u06cc\u062a \u0648 \u0646\u0627\u0645 \u06af\u0648\u06cc\u0646\u062f\u0647\u061b \u062c\u0645\u0644\u0627\u062a \u062f\u0631\u06cc\u0627\u0641\u062a\u200c\u0634\u062f\u0647 \u0628\u062f\u0648\u0646 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0647\u0645 \u062f\u06cc\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u0646\u062f.",
                        null, colors.mutedContent(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        M.P_2.e(composer).l, composer, 6, 0, 65530);
                // s0.c_2.H() also supplies the offline timer icon on the main list.
                o0.f_2 timerIcon = s0.c_2.H();
                composer.X(-1224400529);
                boolean timerChanged = composer.i(context) | composer.i(viewModel);
                Object cachedTimer = composer.L();
                if (timerChanged || cachedTimer == empty) {
                    // Code 2 is the last pin action, built and cached the same way as codes 0 and
                    // 1.
                    cachedTimer = new WidgetPinAction(viewModel, settingsOpen, context, 2);
                    composer.g0(cachedTimer);
                }
                kotlin.jvm.functions.Function0 onAddTimer = (kotlin.jvm.functions.Function0) cachedTimer;
                composer.p(false);
                HybridShellScreens.ActionButton("\u0627\u0641\u0632\u0648\u062f\u0646 \u0648\u06cc\u062c\u062a \u0632\u0645\u0627\u0646 \u0645\u0637\u0627\u0644\u0639\u0647",
                        timerIcon, colors, false, onAddTimer, composer, 3078, 0);
                M.c0_2.b("\u0632\u0645\u0627\u0646 \u0648 \u0648\u0636\u0639\u06cc\u062a \u0645\u0637\u0627\u0644\u0639\u0647\u0654 \u0634\u062e\u0635\u06cc \u0647\u0645\u06cc\u0646 \u06af\u0648\u0634\u06cc\u061b \u0628\u0631\u0627\u06cc \u0634\u0631\u0648\u0639\u060c \u0645\u06a9\u062b \u06cc\u0627 \u067e\u0627\u06cc\u0627\u0646\u060c \u0631\u0648\u06cc \u06a9\u0627\u0631\u062a \u0628\u0632\u0646 \u062a\u0627 \u06a9\u0631\u0646\u0648\u0645\u062a\u0631 \u0628\u0627\u0632 \u0634\u0648\u062f.",
                        null, colors.mutedContent(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        M.P_2.e(composer).l, composer, 6, 0, 65530);
                // This note follows all three buttons and is not paired with any one of them.
                M.c0_2.b("\u0627\u06af\u0631 \u067e\u0646\u062c\u0631\u0647\u0654 \u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0627\u0632 \u0646\u0634\u062f\u060c \u0631\u0648\u06cc \u062c\u0627\u06cc \u062e\u0627\u0644\u06cc \u0635\u0641\u062d\u0647\u0654 \u0627\u0635\u0644\u06cc \u06af\u0648\u0634\u06cc \u0646\u06af\u0647\u200c\u062f\u0627\u0631 \u0648 \u0627\u0632 \u0628\u062e\u0634 \u00ab\u0648\u06cc\u062c\u062a\u200c\u0647\u0627\u00bb\u060c \u0647\u0648\u0634 ATP \u0631\u0627 \u067e\u06cc\u062f\u0627 \u06a9\u0646.",
                        null, colors.mutedContent(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        M.P_2.e(composer).l, composer, 6, 0, 65530);
                o0.f_2 closeIcon = a.a_2.x();
                composer.X(5004770);
                Object cachedClose = composer.L();
                if (cachedClose == empty) {
                    // Code 3 on settingsOpen. The main list's close button uses code 2 on the same
                    // state, so the two close buttons run different actions.
                    cachedClose = new StateSetter(settingsOpen, 3);
                    composer.g0(cachedClose);
                }
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) cachedClose;
                composer.p(false);
                HybridShellScreens.ActionButton("\u0628\u0633\u062a\u0646", closeIcon, colors, false, onClose, composer, 27654, 0);
                // p(false) ends the widgets-page group. The main list ends its own group with s().
                composer.p(false);
            } else {
                // The main list emits its buttons in a fixed order. Five of them, for
                // OfflineTimer, FloatingTimer, Appearance, Widgets and Biometric, sit alone inside
                // a guideAnchor box.
                composer.X(308007792);
                o0.f_2 noticesIcon = y2.b_2.p();
                composer.X(5004770);
                boolean noticesChanged = composer.i(viewModel);
                Object cachedNotices = composer.L();
                if (noticesChanged || cachedNotices == empty) {
                    // NavigationAction uses code 9 here and code 10 for the mode toggle. Only
                    // viewModel is captured, so only a change in it triggers a rebuild.
                    cachedNotices = new NavigationAction(viewModel, 9);
                    composer.g0(cachedNotices);
                }
                kotlin.jvm.functions.Function0 onNotices = (kotlin.jvm.functions.Function0) cachedNotices;
                composer.p(false);
                // The first two buttons on this page use ActionButton with flags 6 and 8. All
                // later buttons go through w3.a_2.x.
                HybridShellScreens.ActionButton("\u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627 \u0648 \u0632\u0645\u0627\u0646 \u0645\u0637\u0627\u0644\u0639\u0647",
                        noticesIcon, colors, false, onNotices, composer, 6, 8);
                GuideTarget offlineSection = GuideTarget.OfflineTimer;
                GuideTarget highlightedSection = this.highlightedSection;
                // Each of the five anchor calls passes registry, its own GuideTarget and the same
                // highlightedSection, with flags 438.
                b0.p_2 offlineModifier = app.guide.GuideTourRenderer.guideAnchor(modifier, registry, offlineSection, highlightedSection, composer, 438);
                y0.F_2 offlinePolicy = A.o_2.d(boxAlignment, false);
                int offlineHash = composer.P_3;
                P.j0_2 offlineLocals = composer.m();
                b0.p_2 offlineMaterialized = b0.a_2.c(composer, offlineModifier);
                composer.Z();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.j0();
                }
                P.b_2.y(composer, offlinePolicy, setMeasurePolicy);
                P.b_2.y(composer, offlineLocals, setLocals);
                if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), offlineHash)) {
                    A1.f0_2.s(offlineHash, composer, offlineHash, setHash);
                }
                P.b_2.y(composer, offlineMaterialized, setModifier);
                o0.f_2 offlineIcon = s0.c_2.H();
                composer.X(-1633490746);
                boolean offlineChanged = composer.i(viewModel);
                Object cachedOffline = composer.L();
                if (offlineChanged || cachedOffline == empty) {
                    // On this page, the SettingsAction codes are 1 for the offline timer, 2 for
                    // the floating timer, 3 for the demo ad, 0 for theme, 4 for profile, 5 for
                    // features, 6 for biometric, 7 for support and 8 for update. Each is rebuilt
                    // only when viewModel changes.
                    cachedOffline = new SettingsAction(viewModel, settingsOpen, 1);
                    composer.g0(cachedOffline);
                }
                kotlin.jvm.functions.Function0 onOfflineTimer = (kotlin.jvm.functions.Function0) cachedOffline;
                composer.p(false);
                HybridShellScreens.ActionButton("\u06a9\u0631\u0646\u0648\u0645\u062a\u0631 \u0622\u0641\u0644\u0627\u06cc\u0646 \u0634\u062e\u0635\u06cc",
                        offlineIcon, colors, false, onOfflineTimer, composer, 6, 8);
                // This closes the OfflineTimer box, so the next anchored box is a sibling rather
                // than nested inside it.
                composer.p(true);
                b0.p_2 floatingModifier = app.guide.GuideTourRenderer.guideAnchor(modifier, registry, GuideTarget.FloatingTimer, highlightedSection,
                        composer, 438);
                y0.F_2 floatingPolicy = A.o_2.d(boxAlignment, false);
                int floatingHash = composer.P_3;
                P.j0_2 floatingLocals = composer.m();
                b0.p_2 floatingMaterialized = b0.a_2.c(composer, floatingModifier);
                A0.C_2 floatingConstructor = A0.h_2.a();
                composer.Z();
                if (composer.A()) {
                    composer.l(floatingConstructor);
                } else {
                    composer.j0();
                }
                P.b_2.y(composer, floatingPolicy, A0.h_2.c());
                P.b_2.y(composer, floatingLocals, A0.h_2.e());
                A0.g_2 floatingSetHash = A0.h_2.b();
                if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), floatingHash)) {
                    A1.f0_2.s(floatingHash, composer, floatingHash, floatingSetHash);
                }
                P.b_2.y(composer, floatingMaterialized, A0.h_2.d());
                // The label follows overlayEnabled at the moment of rendering. The action
                // behind the button is SettingsAction 2 in both states.
                String floatingLabel = ((Boolean) viewModel.overlayEnabled.getValue()).booleanValue()
                        ? "\u067e\u0646\u0647\u0627\u0646\u200c\u06a9\u0631\u062f\u0646 \u06a9\u0631\u0646\u0648\u0645\u062a\u0631 \u0634\u0646\u0627\u0648\u0631"
                        : "\u0641\u0639\u0627\u0644\u200c\u06a9\u0631\u062f\u0646 \u06a9\u0631\u0646\u0648\u0645\u062a\u0631 \u0634\u0646\u0627\u0648\u0631";
                o0.f_2 floatingIcon = s0.c_2.E();
                composer.X(-1633490746);
                boolean floatingChanged = composer.i(viewModel);
                Object cachedFloating = composer.L();
                if (floatingChanged || cachedFloating == empty) {
                    cachedFloating = new SettingsAction(viewModel, settingsOpen, 2);
                    composer.g0(cachedFloating);
                }
                kotlin.jvm.functions.Function0 onFloatingTimer = (kotlin.jvm.functions.Function0) cachedFloating;
                composer.s();
                // The floating timer button passes flags 0 and 8. The r() right after it closes
                // the FloatingTimer box.
                w3.a_2.x(floatingLabel, floatingIcon, colors, onFloatingTimer, composer, 0, 8);
                composer.r();
                // This note sits below the FloatingTimer box, outside it, and uses style o.
                M.c0_2.b("\u06a9\u0631\u0646\u0648\u0645\u062a\u0631 \u0634\u062e\u0635\u06cc \u0631\u0648\u06cc \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u062f\u06cc\u06af\u0631 \u0647\u0645 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f\u061b \u0628\u0633\u062a\u0646 \u067e\u0646\u062c\u0631\u0647\u060c \u0632\u0645\u0627\u0646\u200c\u06af\u06cc\u0631\u06cc \u0631\u0627 \u0645\u062a\u0648\u0642\u0641 \u0646\u0645\u06cc\u200c\u06a9\u0646\u062f.",
                        null, colors.mutedContent(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        M.P_2.e(composer).o, composer, 6, 0, 65530);
                o0.f_2 demoAdIcon = U3.d_2.A();
                composer.X(-1633490746);
                boolean demoAdChanged = composer.i(viewModel);
                Object cachedDemoAd = composer.L();
                if (demoAdChanged || cachedDemoAd == empty) {
                    cachedDemoAd = new SettingsAction(viewModel, settingsOpen, 3);
                    composer.g0(cachedDemoAd);
                }
                kotlin.jvm.functions.Function0 onDemoAd = (kotlin.jvm.functions.Function0) cachedDemoAd;
                composer.s();
                // The demo ad button has no guide anchor, so the tour cannot point at it.
                w3.a_2.x("\u0646\u0645\u0627\u06cc\u0634 \u0627\u0639\u0644\u0627\u0646 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc",
                        demoAdIcon, colors, onDemoAd, composer, 3078, 0);
                b0.p_2 appearanceModifier = app.guide.GuideTourRenderer.guideAnchor(modifier, registry, GuideTarget.Appearance, highlightedSection,
                        composer, 438);
                y0.F_2 appearancePolicy = A.o_2.d(boxAlignment, false);
                int appearanceHash = P.b_2.o(composer);
                P.j0_2 appearanceLocals = composer.x();
                b0.p_2 appearanceMaterialized = b0.a_2.c(composer, appearanceModifier);
                A0.C_2 appearanceConstructor = A0.h_2.a();
                composer.Z();
                if (composer.A()) {
                    composer.l(appearanceConstructor);
                } else {
                    composer.j0();
                }
                P.b_2.y(composer, appearancePolicy, A0.h_2.c());
                P.b_2.y(composer, appearanceLocals, A0.h_2.e());
                A0.g_2 appearanceSetHash = A0.h_2.b();
                if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), appearanceHash)) {
                    A1.f0_2.s(appearanceHash, composer, appearanceHash, appearanceSetHash);
                }
                P.b_2.y(composer, appearanceMaterialized, A0.h_2.d());
                o0.f_2 themeIcon = U3.l_2.R();
                composer.X(-1633490746);
                boolean themeChanged = composer.i(viewModel);
                Object cachedTheme = composer.L();
                if (themeChanged || cachedTheme == empty) {
                    cachedTheme = new SettingsAction(viewModel, settingsOpen, 0);
                    composer.g0(cachedTheme);
                }
                kotlin.jvm.functions.Function0 onTheme = (kotlin.jvm.functions.Function0) cachedTheme;
                composer.s();
                w3.a_2.x("\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0645 \u0648 \u0631\u0646\u06af\u200c\u0647\u0627",
                        themeIcon, colors, onTheme, composer, 3078, 0);
                // Closes the Appearance box before the profile button, which is not anchored.
                composer.r();
                o0.f_2 profileIcon = n2.a_2.t();
                composer.X(-1633490746);
                boolean profileChanged = composer.i(viewModel);
                Object cachedProfile = composer.L();
                if (profileChanged || cachedProfile == empty) {
                    cachedProfile = new SettingsAction(viewModel, settingsOpen, 4);
                    composer.g0(cachedProfile);
                }
                kotlin.jvm.functions.Function0 onProfile = (kotlin.jvm.functions.Function0) cachedProfile;
                composer.s();
                w3.a_2.x("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc", profileIcon, colors, onProfile,
                        composer, 3078, 0);
                b0.p_2 widgetsModifier = app.guide.GuideTourRenderer.guideAnchor(modifier, registry, GuideTarget.Widgets, highlightedSection,
                        composer, 438);
                y0.F_2 widgetsPolicy = A.o_2.d(boxAlignment, false);
                int widgetsHash = P.b_2.o(composer);
                P.j0_2 widgetsLocals = composer.x();
                b0.p_2 widgetsMaterialized = b0.a_2.c(composer, widgetsModifier);
                A0.C_2 widgetsConstructor = A0.h_2.a();
                composer.Z();
                if (composer.A()) {
                    composer.l(widgetsConstructor);
                } else {
                    composer.j0();
                }
                P.b_2.y(composer, widgetsPolicy, A0.h_2.c());
                P.b_2.y(composer, widgetsLocals, A0.h_2.e());
                A0.g_2 widgetsSetHash = A0.h_2.b();
                if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), widgetsHash)) {
                    A1.f0_2.s(widgetsHash, composer, widgetsHash, widgetsSetHash);
                }
                P.b_2.y(composer, widgetsMaterialized, A0.h_2.d());
                o0.f_2 widgetsIcon = y2.b_2.w();
                composer.X(5004770);
                Object cachedWidgets = composer.L();
                if (cachedWidgets == empty) {
                    // This button captures only widgetsShown, so it is remembered with no change
                    // keys, like the other StateSetter buttons.
                    cachedWidgets = new StateSetter(widgetsShown, 4);
                    composer.g0(cachedWidgets);
                }
                kotlin.jvm.functions.Function0 onWidgets = (kotlin.jvm.functions.Function0) cachedWidgets;
                composer.s();
                w3.a_2.x("\u0627\u0641\u0632\u0648\u062f\u0646 \u0648\u06cc\u062c\u062a \u0628\u0647 \u0635\u0641\u062d\u0647\u0654 \u0627\u0635\u0644\u06cc \u06af\u0648\u0634\u06cc",
                        widgetsIcon, colors, onWidgets, composer, 27654, 0);
                // Closes the Widgets box. The features button after it is not anchored.
                composer.r();
                o0.f_2 featuresIcon = U3.d_2.z();
                composer.X(-1633490746);
                boolean featuresChanged = composer.i(viewModel);
                Object cachedFeatures = composer.L();
                if (featuresChanged || cachedFeatures == empty) {
                    cachedFeatures = new SettingsAction(viewModel, settingsOpen, 5);
                    composer.g0(cachedFeatures);
                }
                kotlin.jvm.functions.Function0 onFeatures = (kotlin.jvm.functions.Function0) cachedFeatures;
                composer.s();
                w3.a_2.x("\u0647\u0645\u0647\u0654 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a", featuresIcon, colors,
                        onFeatures, composer, 3078, 0);
                b0.p_2 biometricModifier = app.guide.GuideTourRenderer.guideAnchor(modifier, registry, GuideTarget.Biometric, highlightedSection,
                        composer, 438);
                y0.F_2 biometricPolicy = A.o_2.d(boxAlignment, false);
                int biometricHash = P.b_2.o(composer);
                P.j0_2 biometricLocals = composer.x();
                b0.p_2 biometricMaterialized = b0.a_2.c(composer, biometricModifier);
                A0.C_2 biometricConstructor = A0.h_2.a();
                composer.Z();
                if (composer.A()) {
                    composer.l(biometricConstructor);
                } else {
                    composer.j0();
                }
                P.b_2.y(composer, biometricPolicy, A0.h_2.c());
                P.b_2.y(composer, biometricLocals, A0.h_2.e());
                A0.g_2 biometricSetHash = A0.h_2.b();
                if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), biometricHash)) {
                    A1.f0_2.s(biometricHash, composer, biometricHash, biometricSetHash);
                }
                P.b_2.y(composer, biometricMaterialized, A0.h_2.d());
                // The label depends on isConnected(). The action is SettingsAction 6 either
                // way.
                String biometricLabel = viewModel.isConnected()
                        ? "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644\u200c\u06a9\u0631\u062f\u0646 \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a"
                        : "\u0648\u0631\u0648\u062f \u0628\u0627 \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a";
                o0.f_2 biometricIcon = w3.a_2.Q();
                composer.X(-1633490746);
                boolean biometricChanged = composer.i(viewModel);
                Object cachedBiometric = composer.L();
                if (biometricChanged || cachedBiometric == empty) {
                    cachedBiometric = new SettingsAction(viewModel, settingsOpen, 6);
                    composer.g0(cachedBiometric);
                }
                kotlin.jvm.functions.Function0 onBiometric = (kotlin.jvm.functions.Function0) cachedBiometric;
                composer.s();
                w3.a_2.x(biometricLabel, biometricIcon, colors, onBiometric, composer, 3072, 0);
                // Closes the Biometric box. The remaining buttons and note are direct children of
                // the column.
                composer.r();
                HybridUiState uiState = this.uiState;
                // With light true, the first label and the cached DarkMode icon are used. With
                // light false, the other label and w3.a_2.R() are used. The action is
                // NavigationAction 10 in both cases.
                boolean lightMode = uiState.light;
                String modeLabel = lightMode
                        ? "\u0631\u0641\u062a\u0646 \u0628\u0647 \u062d\u0627\u0644\u062a \u062a\u0627\u0631\u06cc\u06a9"
                        : "\u0631\u0641\u062a\u0646 \u0628\u0647 \u062d\u0627\u0644\u062a \u0631\u0648\u0634\u0646";
                o0.f_2 modeIcon;
                if (lightMode) {
                    // This uses the same lazy static cache as the calendar icon, kept in
                    // s0.c_2.a_3.
                    modeIcon = s0.c_2.a_3;
                    if (modeIcon == null) {
                        // The builder is named Rounded.DarkMode with 24 by 24 size and viewport.
                        // It is a single subpath closed with c().
                        o0.e_2 builder = new o0.e_2("Rounded.DarkMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = o0.H_2.a;
                        i0.J fill = new i0.J(i0.o_2.b);
                        M3.m_2 path = new M3.m_2(1);
                        path.j(11.01F, 3.05F);
                        path.d(6.51F, 3.54F, 3.0F, 7.36F, 3.0F, 12.0F);
                        path.e(0.0F, 4.97F, 4.03F, 9.0F, 9.0F, 9.0F);
                        path.e(4.63F, 0.0F, 8.45F, -3.5F, 8.95F, -8.0F);
                        path.e(0.09F, -0.79F, -0.78F, -1.42F, -1.54F, -0.95F);
                        path.e(-0.84F, 0.54F, -1.84F, 0.85F, -2.91F, 0.85F);
                        path.e(-2.98F, 0.0F, -5.4F, -2.42F, -5.4F, -5.4F);
                        path.e(0.0F, -1.06F, 0.31F, -2.06F, 0.84F, -2.89F);
                        path.d(12.39F, 3.94F, 11.9F, 2.98F, 11.01F, 3.05F);
                        path.c();
                        o0.e_2.a(builder, path.a, fill);
                        modeIcon = builder.b();
                        s0.c_2.a_3 = modeIcon;
                    }
                } else {
                    modeIcon = w3.a_2.R();
                }
                composer.X(5004770);
                boolean modeChanged = composer.i(viewModel);
                Object cachedMode = composer.L();
                if (modeChanged || cachedMode == empty) {
                    cachedMode = new NavigationAction(viewModel, 10);
                    composer.g0(cachedMode);
                }
                kotlin.jvm.functions.Function0 onToggleMode = (kotlin.jvm.functions.Function0) cachedMode;
                composer.s();
                // The mode, biometric and account buttons pass flags 3072 together with their
                // computed labels.
                w3.a_2.x(modeLabel, modeIcon, colors, onToggleMode, composer, 3072, 0);
                o0.f_2 supportIcon = U3.l_2.T();
                composer.X(-1633490746);
                boolean supportChanged = composer.i(viewModel);
                Object cachedSupport = composer.L();
                if (supportChanged || cachedSupport == empty) {
                    cachedSupport = new SettingsAction(viewModel, settingsOpen, 7);
                    composer.g0(cachedSupport);
                }
                kotlin.jvm.functions.Function0 onSupport = (kotlin.jvm.functions.Function0) cachedSupport;
                composer.s();
                w3.a_2.x("\u06af\u0641\u062a\u200c\u0648\u06af\u0648 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc",
                        supportIcon, colors, onSupport, composer, 3078, 0);
                o0.f_2 replayIcon = U3.l_2.P();
                composer.X(-1224400529);
                // The replay action is rebuilt when settingsWasOpen, savedScroll, settingsScroll,
                // tourOrigin, uiState, preferences, step or scope changes. The other captured
                // values (registry, tourDone, widgetsShown, settingsOpen) do not trigger a
                // rebuild.
                boolean replayChanged = composer.g(settingsWasOpen) | composer.g(savedScroll) | composer.g(settingsScroll);
                MutableState tourOrigin = this.tourOrigin;
                boolean replayChangedAll = replayChanged | composer.g(tourOrigin) | composer.g(uiState)
                        | composer.i(preferences) | composer.g(step) | composer.i(scope);
                Object cachedReplay = composer.L();
                if (replayChangedAll || cachedReplay == empty) {
                    // The constructor takes twelve positional values. Swapping two MutableState
                    // arguments would still compile but would wire the wrong state into the
                    // replay.
                    cachedReplay = new TourReplayAction(settingsScroll, uiState, settingsWasOpen, savedScroll, tourOrigin,
                            registry, preferences, scope, tourDone, step, widgetsShown, settingsOpen);
                    composer.g0(cachedReplay);
                }
                kotlin.jvm.functions.Function0 onReplayTour = (kotlin.jvm.functions.Function0) cachedReplay;
                composer.s();
                w3.a_2.x("\u0646\u0645\u0627\u06cc\u0634 \u062f\u0648\u0628\u0627\u0631\u0647\u0654 \u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647",
                        replayIcon, colors, onReplayTour, composer, 3078, 0);
                o0.f_2 updateIcon = n2.a_2.u();
                composer.X(-1633490746);
                boolean updateChanged = composer.i(viewModel);
                Object cachedUpdate = composer.L();
                if (updateChanged || cachedUpdate == empty) {
                    cachedUpdate = new SettingsAction(viewModel, settingsOpen, 8);
                    composer.g0(cachedUpdate);
                }
                kotlin.jvm.functions.Function0 onUpdate = (kotlin.jvm.functions.Function0) cachedUpdate;
                composer.s();
                w3.a_2.x("\u0628\u0647\u200c\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0631\u0646\u0627\u0645\u0647",
                        updateIcon, colors, onUpdate, composer, 3078, 0);
                // This note's style comes from a() on the typography object, while the others read
                // a field.
                M.c0_2.b("\u0635\u0641\u062d\u0647\u0654 \u0631\u0633\u0645\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u062f\u0631 \u0645\u0631\u0648\u0631\u06af\u0631 \u0628\u0627\u0632 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0641\u0627\u06cc\u0644 \u062c\u062f\u06cc\u062f \u0631\u0627 \u0631\u0648\u06cc \u0647\u0645\u06cc\u0646 \u0646\u0633\u062e\u0647 \u0646\u0635\u0628 \u06a9\u0646\u061b \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u062d\u0630\u0641 \u0646\u06a9\u0646.",
                        null, colors.mutedContent(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        M.P_2.e(composer).a(), composer, 6, 0, 65530);
                // A null userId picks the second label, and any non-null userId picks the first.
                // PlatformTask 2 runs in both cases.
                String accountLabel = uiState.userId != null
                        ? "\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628"
                        : "\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628";
                o0.f_2 accountIcon = n2.a_2.t();
                composer.X(-1746271574);
                // PlatformTask captures uiState, so it is rebuilt whenever uiState changes as
                // well as when viewModel changes.
                boolean accountChanged = composer.g(uiState) | composer.i(viewModel);
                Object cachedAccount = composer.L();
                if (accountChanged || cachedAccount == empty) {
                    // Code 2 captures uiState, viewModel and settingsOpen.
                    cachedAccount = new PlatformTask(uiState, viewModel, settingsOpen, 2);
                    composer.g0(cachedAccount);
                }
                kotlin.jvm.functions.Function0 onAccount = (kotlin.jvm.functions.Function0) cachedAccount;
                composer.s();
                w3.a_2.x(accountLabel, accountIcon, colors, onAccount, composer, 3072, 0);
                o0.f_2 closeIcon = a.a_2.x();
                composer.X(5004770);
                Object cachedClose = composer.L();
                if (cachedClose == empty) {
                    cachedClose = new StateSetter(settingsOpen, 2);
                    composer.g0(cachedClose);
                }
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) cachedClose;
                composer.s();
                // The close button is the last entry on the main list. It has no guide anchor.
                w3.a_2.x("\u0628\u0633\u062a\u0646", closeIcon, colors, onClose, composer, 27654, 0);
                // Ends the main-list group opened by X(308007792).
                composer.s();
            }
            // r() closes the scrolling column, and p(false) then ends the group opened by V.
            composer.r();
            composer.p(false);
            // This second read is taken after every button has been emitted, and it goes to render
            // unchanged.
            int currentStep = step.h();
            // gold is passed as the highlight color, next to primary and ink.
            long highlightColor = colors.gold;
            // The overlay modifier comes from the outer box scope, and render is called after the
            // column closes, so the overlay is a child of the outer box.
            b0.p_2 overlayModifier = boxScope.b();
            composer.X(-1224400529);
            // The three overlay lambdas share these six keys. tourDone, widgetsShown, settingsOpen
            // and registry are captured but never act as keys.
            boolean nextChanged = composer.i(preferences) | composer.g(step) | composer.g(settingsWasOpen)
                    | composer.i(scope) | composer.g(settingsScroll) | composer.g(savedScroll);
            Object cachedNext = composer.L();
            if (nextChanged || cachedNext == empty) {
                // ScreenStepAction 4 backs onNext and ScreenStepAction 5 backs onSkip. The first argument is
                // their only difference.
                cachedNext = new ScreenStepAction(4, scope, tourDone, widgetsShown, settingsWasOpen, settingsOpen, step, savedScroll,
                        registry, preferences, settingsScroll);
                composer.g0(cachedNext);
            }
            kotlin.jvm.functions.Function0 onNext = (kotlin.jvm.functions.Function0) cachedNext;
            composer.s();
            composer.X(-1224400529);
            boolean skipChanged = composer.i(preferences) | composer.g(step) | composer.g(settingsWasOpen)
                    | composer.i(scope) | composer.g(settingsScroll) | composer.g(savedScroll);
            Object cachedSkip = composer.L();
            if (skipChanged || cachedSkip == empty) {
                cachedSkip = new ScreenStepAction(5, scope, tourDone, widgetsShown, settingsWasOpen, settingsOpen, step, savedScroll,
                        registry, preferences, settingsScroll);
                composer.g0(cachedSkip);
            }
            kotlin.jvm.functions.Function0 onSkip = (kotlin.jvm.functions.Function0) cachedSkip;
            composer.s();
            composer.X(-1224400529);
            boolean finishChanged = composer.i(preferences) | composer.g(step) | composer.g(settingsWasOpen)
                    | composer.i(scope) | composer.g(settingsScroll) | composer.g(savedScroll);
            Object cachedFinish = composer.L();
            if (finishChanged || cachedFinish == empty) {
                // This value is stored as kotlin.jvm.internal.FunctionReferenceImpl and then used as kotlin.jvm.functions.Function0, so FinishGuideReference
                // must implement both. Otherwise the cast below throws ClassCastException.
                cachedFinish = new FinishGuideReference(1, scope, tourDone, widgetsShown, settingsWasOpen, settingsOpen, step,
                        savedScroll, registry, preferences, settingsScroll);
                composer.g0(cachedFinish);
            }
            kotlin.jvm.internal.FunctionReferenceImpl finishReference = (kotlin.jvm.internal.FunctionReferenceImpl) cachedFinish;
            composer.s();
            // The remembered object goes through two casts, first to FunctionReferenceImpl and
            // then to Function0.
            kotlin.jvm.functions.Function0 onFinish = (kotlin.jvm.functions.Function0) finishReference;
            // Tour overlay drawn over the settings card.
            app.guide.GuideTourRenderer.render(currentStep, screen, registry, colors.primary, colors.ink, highlightColor, overlayModifier,
                    onNext, onSkip, onFinish, composer, 432);
            // Closes the outer box, the last container still open at this point.
            composer.r();
        }
        // Unit is returned on both the skipped and the rendered path.
        return kotlin.Unit.INSTANCE;
    }
}
