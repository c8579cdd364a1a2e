/*
 * Builds the main screen as three nested composable layers chosen by kind. The outermost sets a
 * theme from uiState, the middle one provides paint.ink as the content color, and the innermost
 * lays out the screen. The innermost draws a full box holding either the loaded column or the
 * session-status placeholder, with the tour pager over the box. Up to three dialogs follow outside
 * the box: settings, the offline study and the pending browser prompt. State objects reach the
 * guide actions through callbacks remembered against keys, so every action sees the same
 * instances.
 */
package app.offline;

import androidx.compose.runtime.State;

import androidx.compose.runtime.MutableState;

import app.shell.HybridShellScreens;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Composable body whose role depends on kind. Kind 2 applies the theme and builds kind 1, kind 1
 * provides the content color and builds kind 0, and kind 0 draws the screen. Each layer passes
 * every field on unchanged, so a new field must be threaded through both nested constructions.
 */
public final class MainScreenContent implements kotlin.jvm.functions.Function2 {
    // 0 draws the screen; 1 and 2 wrap the next kind in their providers
    public final int kind;
    public final ShellPaint paint;
    public final NativeGuideAnchors anchors;
    /**
     * The tour step as an int state. h() gives the page, and any value below 0 means no step is
     * showing; the semantics blocker and the pager both read it on each pass.
     */
    public final P.d0_2 step;
    /**
     * Compared with composer.i in every guide action's keys and handed to the settings dialog, so
     * a new preferences object rebuilds those actions.
     */
    public final SharedPreferences prefs;
    public final MutableState settingsWasOpen;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Shared with the guide actions and the settings dialog. The tour copies its scroll value into
     * savedScroll, so both must be the same instance.
     */
    public final v.s0_2 settingsScroll;
    public final P.d0_2 savedScroll;
    public final HybridViewModel viewModel;
    public final HybridUiState uiState;
    /**
     * Read twice in one pass: once for the bars modifier and once for the header check.
     */
    public final State keyboardShown;
    public final String route;
    public final GuideTarget highlighted;
    public final MutableState widgetsShown;
    public final MutableState settingsOpen;
    public final MutableState guideSeen;
    /**
     * Passed as the height bound to every dialog body: settings, the offline study and the
     * confirmation panel.
     */
    public final float maxHeight;
    public final v.s0_2 widgetsScroll;
    public final Context context;
    /**
     * Among the children built here, only the settings screen receives this.
     */
    public final MutableState tourOrigin;

    /**
     * Kinds 2 and 1 use this constructor to build the next layer in, passing 1 and 0, with every
     * field in the same order.
     */
    public MainScreenContent(ShellPaint paint, NativeGuideAnchors anchors, P.d0_2 step, SharedPreferences prefs, MutableState settingsWasOpen, kotlinx.coroutines.CoroutineScope scope, v.s0_2 settingsScroll, P.d0_2 savedScroll, HybridViewModel viewModel, HybridUiState uiState, State keyboardShown, String route, GuideTarget highlighted, MutableState widgetsShown, MutableState settingsOpen, MutableState guideSeen, float maxHeight, v.s0_2 widgetsScroll, Context context, MutableState tourOrigin, int kind) {
        // kind is set once and picks the branch of invoke on every call.
        this.kind = kind;
        this.paint = paint;
        this.anchors = anchors;
        this.step = step;
        this.prefs = prefs;
        this.settingsWasOpen = settingsWasOpen;
        this.scope = scope;
        this.settingsScroll = settingsScroll;
        this.savedScroll = savedScroll;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.keyboardShown = keyboardShown;
        this.route = route;
        this.highlighted = highlighted;
        this.widgetsShown = widgetsShown;
        this.settingsOpen = settingsOpen;
        this.guideSeen = guideSeen;
        this.maxHeight = maxHeight;
        this.widgetsScroll = widgetsScroll;
        this.context = context;
        this.tourOrigin = tourOrigin;
    }

    /**
     * This constructor always builds the outermost layer (kind 2). Its parameter order differs
     * from the other constructor, because uiState comes first, so match arguments by name
     * rather than by position.
     */
    public MainScreenContent(HybridUiState uiState, ShellPaint paint, NativeGuideAnchors anchors, P.d0_2 step, SharedPreferences prefs, MutableState settingsWasOpen, kotlinx.coroutines.CoroutineScope scope, v.s0_2 settingsScroll, P.d0_2 savedScroll, HybridViewModel viewModel, State keyboardShown, String route, GuideTarget highlighted, MutableState widgetsShown, MutableState settingsOpen, MutableState guideSeen, float maxHeight, v.s0_2 widgetsScroll, Context context, MutableState tourOrigin) {
        this.kind = 2;
        this.uiState = uiState;
        this.paint = paint;
        this.anchors = anchors;
        this.step = step;
        this.prefs = prefs;
        this.settingsWasOpen = settingsWasOpen;
        this.scope = scope;
        this.settingsScroll = settingsScroll;
        this.savedScroll = savedScroll;
        this.viewModel = viewModel;
        this.keyboardShown = keyboardShown;
        this.route = route;
        this.highlighted = highlighted;
        this.widgetsShown = widgetsShown;
        this.settingsOpen = settingsOpen;
        this.guideSeen = guideSeen;
        this.maxHeight = maxHeight;
        this.widgetsScroll = widgetsScroll;
        this.context = context;
        this.tourOrigin = tourOrigin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                P.o_2 composer = (P.o_2) obj;
                // The body is skipped only when the low two bits of the change flags equal 2 and
                // the composer allows skipping. Any other value recomposes the whole screen.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // The bare modifier. It is the base for the bars and semantics modifiers and
                    // is used wherever neither of them applies.
                    b0.m_2 emptyModifier = b0.m_2.a;
                    b0.p_2 fillModifier = androidx.compose.foundation.layout.c_2.b(1.0F);
                    h2.f_2 shape = i0.D_2.a_3;
                    // The outer box fills its space, paints paint.base with the fixed shape behind
                    // it and then adds an A.i0_2(3, 1) element.
                    b0.p_2 backgroundModifier = b0.a_2.a(androidx.compose.foundation.a_2.b(fillModifier, paint.base, shape), new A.i0_2(3, 1));
                    WeakHashMap insetsCache = A.e0_2.u;
                    A.e0_2 insets = A.b_2.e(composer);
                    z0.f_2 insetsPadding = A.h0_2.a;
                    A.a0_2 insetsValue = insets.p;
                    // The p field of the insets read from the composer is added after the
                    // background, so the background comes before it in the chain.
                    b0.p_2 paddedModifier = b0.a_2.a(backgroundModifier, new A.g0_2(0, insetsValue));
                    GuideSurface surfaceKind = GuideSurface.Shell;
                    // LambdaDispatcher gets anchors with GuideSurface.Shell, the same surface
                    // value that the tour renderer receives below.
                    b0.p_2 registeredModifier = androidx.compose.ui.layout.a_2.d(paddedModifier, new app.lifecycle.LambdaDispatcher(5, anchors, surfaceKind));
                    b0.h_2 topStart = b0.c_2.e;
                    // Top-start alignment with false; the content box below builds the same
                    // policy.
                    y0.F_2 boxPolicy = A.o_2.d(topStart, false);
                    // The hash, locals and modifier are captured before Z() opens the node,
                    // because they are written into it right after.
                    int boxHash = composer.P_3;
                    P.j0_2 boxLocals = composer.m();
                    b0.p_2 boxModifier = b0.a_2.c(composer, registeredModifier);
                    A0.C_2 constructor = A0.h_2.b;
                    // Each layout node follows the same fixed order: start the node, create it
                    // when inserting (O) or reuse it otherwise, then set the measure policy,
                    // locals, hash and modifier. The hash is written only when inserting or when
                    // it differs from the stored value. The column and the content box repeat this
                    // order exactly.
                    composer.Z();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.j0();
                    }
                    A0.g_2 setMeasurePolicy = A0.h_2.e;
                    // The same setter objects are reused for the column and the content box below.
                    P.b_2.y(composer, boxPolicy, setMeasurePolicy);
                    A0.g_2 setLocals = A0.h_2.d;
                    P.b_2.y(composer, boxLocals, setLocals);
                    A0.g_2 setHash = A0.h_2.f;
                    if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), boxHash)) {
                        A1.f0_2.s(boxHash, composer, boxHash, setHash);
                    }
                    A0.g_2 setModifier = A0.h_2.c;
                    P.b_2.y(composer, boxModifier, setModifier);
                    // The outer box's scope. It places the bottom-center notice and retry controls
                    // and supplies the pager's full-box modifier.
                    androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
                    // The loaded layout appears only when the view model is neither loading nor
                    // unavailable. Otherwise the lock screen (SessionStatusSection) takes its place.
                    boolean loading = viewModel.isBusy();
                    b0.h_2 bottomCenter = b0.c_2.l;
                    // Each remembered callback below is rebuilt whenever its slot still holds this
                    // marker.
                    P.S_2 empty = P.k_2.a;
                    if (!loading && !viewModel.isSuspended()) {
                        // Every X(key) opens a group that a matching p(false) closes. A branch
                        // that opens a group without closing it shifts every later remembered
                        // value.
                        composer.X(1997080143);
                        b0.p_2 columnBase = androidx.compose.foundation.layout.c_2.b(1.0F);
                        boolean flagged = ((Boolean) keyboardShown.getValue()).booleanValue();
                        // fullScreen is read once, and that single value drives the bars, header
                        // and footer decisions in this pass.
                        boolean immersive = uiState.fullScreen;
                        b0.p_2 barsModifier;
                        // The extra bars modifier applies only when the flag is set and the
                        // session is not immersive.
                        if (flagged && !immersive) {
                            barsModifier = A.c_2.f(emptyModifier);
                        } else {
                            barsModifier = emptyModifier;
                        }
                        // The bars modifier and then the semantics blocker are chained after the
                        // full-size base, in that order.
                        b0.p_2 columnModifier = columnBase.d(barsModifier);
                        // This group is opened whether or not a step is showing, so the remembered
                        // blocker keeps the same place in the slot table either way.
                        composer.X(1997082499);
                        b0.p_2 blockerModifier;
                        // While a page is selected, the content is hidden from semantics
                        if (step.h() >= 0) {
                            // This inner group exists only while a step is showing and holds the
                            // single remembered blocker value.
                            composer.X(1849434622);
                            // The empty marker means nothing is remembered yet. The blocker
                            // semantics are then created once and stored, and later passes reuse
                            // them.
                            Object blocker = composer.L();
                            if (blocker == empty) {
                                // SemanticsLambdas(4) captures nothing, so once it is stored it is
                                // never rebuilt.
                                blocker = new app.semantics.SemanticsLambdas(4);
                                composer.g0(blocker);
                            }
                            kotlin.jvm.functions.Function1 blockerSemantics = (kotlin.jvm.functions.Function1) blocker;
                            composer.p(false);
                            AtomicInteger idCounter = I0.k_2.a;
                            // ClearAndSetSemanticsElement drops the semantics of the column's
                            // children and exposes only what the blocker lambda sets.
                            blockerModifier = new ClearAndSetSemanticsElement(blockerSemantics);
                        } else {
                            blockerModifier = emptyModifier;
                        }
                        // This p(false) closes the group opened before the step check, whichever
                        // branch ran.
                        composer.p(false);
                        b0.p_2 columnFull = columnModifier.d(blockerModifier);
                        // The column's measure policy, built with flag 0, then goes through the
                        // same node steps as the outer box.
                        A.x_2 columnPolicy = A.v_2.a(A.j_2.b, b0.c_2.p, composer, 0);
                        int columnHash = composer.P_3;
                        P.j0_2 columnLocals = composer.m();
                        b0.p_2 columnMaterialized = b0.a_2.c(composer, columnFull);
                        composer.Z();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.j0();
                        }
                        P.b_2.y(composer, columnPolicy, setMeasurePolicy);
                        P.b_2.y(composer, columnLocals, setLocals);
                        if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), columnHash)) {
                            A1.f0_2.s(columnHash, composer, columnHash, setHash);
                        }
                        P.b_2.y(composer, columnMaterialized, setModifier);
                        // The header group is opened in both cases, so the remembered header
                        // action sits at the same slot position whether or not the header shows.
                        composer.X(1682725523);
                        // The header appears only when the session is not immersive and the flag
                        // is off.
                        if (!immersive && !(Boolean) keyboardShown.getValue()) {
                            composer.X(-1633490746);
                            Object header = composer.L();
                            if (header == empty) {
                                // This is remembered with no change keys, so it keeps the
                                // widgetsShown and settingsOpen captured on the first composition.
                                header = new MultiStepTask(widgetsShown, settingsOpen);
                                composer.g0(header);
                            }
                            kotlin.jvm.functions.Function0 onHeader = (kotlin.jvm.functions.Function0) header;
                            composer.p(false);
                            // HomeContent gets the remembered header action as its settings
                            // callback, with the flags 199680. HomeContentRestart later recomposes
                            // it with 199681 passed through P.b_2.A.
                            HybridShellScreens.HomeContent(viewModel, paint, route, anchors, highlighted, onHeader, composer, 199680);
                        }
                        // Closes the header group whether or not the header was drawn.
                        composer.p(false);
                        // With the constant weight of 1.0 this check always passes.
                        if (!(1.0F > 0.0)) {
                            B.a_2.a("invalid weight; must be greater than zero");
                        }
                        // A weight of 1 with fill lets the content box take the column space that
                        // the header and footer leave over.
                        b0.p_2 weightModifier = androidx.compose.foundation.layout.c_2.c(new LayoutWeightElement(1.0F, true), 1.0F);
                        // The content box uses the same top-start policy as the outer box.
                        y0.F_2 contentPolicy = A.o_2.d(topStart, false);
                        int contentHash = composer.P_3;
                        P.j0_2 contentLocals = composer.m();
                        b0.p_2 contentMaterialized = b0.a_2.c(composer, weightModifier);
                        composer.Z();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.j0();
                        }
                        P.b_2.y(composer, contentPolicy, setMeasurePolicy);
                        P.b_2.y(composer, contentLocals, setLocals);
                        if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), contentHash)) {
                            A1.f0_2.s(contentHash, composer, contentHash, setHash);
                        }
                        P.b_2.y(composer, contentMaterialized, setModifier);
                        // A group around the web view branch, closed after it whether or not the
                        // view was built.
                        composer.X(-1654271139);
                        // hasTabs is read here into shown and read again in the loading check
                        // below.
                        P.g0_2 pageShown = viewModel.hasTabs;
                        boolean shown = (Boolean) pageShown.getValue();
                        // The error text is taken once from uiState and reused by the web view
                        // check and the error branch.
                        String message = uiState.error;
                        // The web view appears only while the page is shown and no message is set.
                        // Keying the group on webView() replaces the view node when the view model
                        // returns a different instance.
                        if (shown && message == null) {
                            composer.V(-1654269558, viewModel.getWebView());
                            b0.p_2 webModifier = androidx.compose.foundation.layout.c_2.b(1.0F);
                            composer.X(5004770);
                            // The factory is rebuilt only when the view model changes, and the
                            // update callback only when step changes.
                            boolean factoryChanged = composer.i(viewModel);
                            Object factory = composer.L();
                            if (factoryChanged || factory == empty) {
                                // HybridViewModelCallbacks(viewModel, 0) is the factory passed to
                                // the view interop call; while the view model stays the same, the
                                // factory stays the same.
                                factory = new HybridViewModelCallbacks(viewModel, 0);
                                composer.g0(factory);
                            }
                            kotlin.jvm.functions.Function1 onFactory = (kotlin.jvm.functions.Function1) factory;
                            composer.p(false);
                            composer.X(5004770);
                            boolean indexChanged = composer.g(step);
                            Object update = composer.L();
                            if (indexChanged || update == empty) {
                                // MixedFunction1 captures the step state object itself rather than
                                // a page number read at this moment.
                                update = new app.callbacks.MixedFunction1(4, step);
                                composer.g0(update);
                            }
                            kotlin.jvm.functions.Function1 onUpdate = (kotlin.jvm.functions.Function1) update;
                            composer.p(false);
                            // The factory, the full-size modifier and the update callback go to
                            // the view interop call with flag 48.
                            androidx.compose.ui.viewinterop.a_2.a(onFactory, webModifier, onUpdate, composer, 48);
                            // Closes the keyed group that was opened with the web view instance.
                            composer.p(false);
                        }
                        composer.p(false);
                        // The loading, error and notice areas each sit in their own group, so one
                        // appearing or disappearing leaves the others' slots in place.
                        composer.X(-1654253340);
                        // Because && binds tighter than ||, the loading indicator shows when the
                        // page is not shown, or when awaitUrl is set and the web view has no URL
                        // yet.
                        if (!(Boolean) pageShown.getValue() || uiState.loading && viewModel.getWebView().getUrl() == null) {
                            // The overlay can show together with the web view when the page is
                            // shown, no error is set and the URL is still null. It is composed
                            // after the web view in the same box.
                            HybridShellScreens.LoadingOverlay(paint, false, 0, composer, 0);
                        }
                        composer.p(false);
                        composer.X(-1654248854);
                        // A non-null message also suppresses the web view in the check above, so
                        // the message replaces the page.
                        if (message != null) {
                            HybridShellScreens.ErrorContent(message, paint, viewModel, composer, 0);
                        }
                        composer.p(false);
                        // The notice is aligned to bottomCenter through the outer boxScope,
                        // although it is composed inside the content box.
                        b0.p_2 controlsModifier = boxScope.a(bottomCenter);
                        composer.X(5004770);
                        boolean controlsChanged = composer.i(viewModel);
                        Object controls = composer.L();
                        if (controlsChanged || controls == empty) {
                            // NavigationAction(viewModel, 6) backs the notice in the loaded state;
                            // the placeholder state puts 7 at the same spot.
                            controls = new NavigationAction(viewModel, 6);
                            composer.g0(controls);
                        }
                        kotlin.jvm.functions.Function0 onControls = (kotlin.jvm.functions.Function0) controls;
                        composer.p(false);
                        HybridShellScreens.AnimatedLabel(uiState.notice, paint, controlsModifier, onControls, composer, 0);
                        // p(true) ends the content box node. The later p(true) ends the column,
                        // and the p(false) after it closes the loaded-branch group.
                        composer.p(true);
                        // The footer group is opened in both modes, so switching immersive only
                        // changes what this group contains.
                        composer.X(1682762903);
                        if (!immersive) {
                            boolean footerEnabled = !uiState.modalOpen;
                            composer.X(5004770);
                            boolean openChanged = composer.i(viewModel);
                            Object open = composer.L();
                            if (openChanged || open == empty) {
                                // Function reference to HybridViewModel.navigate(String), rebuilt only
                                // when the view model changes.
                                open = new app.adapters.ActivityActionAdapter(1, viewModel, HybridViewModel.class, "navigate", "navigate(Ljava/lang/String;)V", 0, 7);
                                composer.g0(open);
                            }
                            kotlin.jvm.internal.FunctionReferenceImpl openReference = (kotlin.jvm.internal.FunctionReferenceImpl) open;
                            composer.p(false);
                            // The footer is left out entirely in immersive mode. When footerLocked
                            // is set it is still drawn, but disabled.
                            HybridShellScreens.NavigationDrawerContent(route, paint, footerEnabled, anchors, highlighted, (kotlin.jvm.functions.Function1) openReference, composer, 3072);
                        }
                        composer.p(false);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.X(1997076800);
                        // The placeholder gets only the view model and paint; none of the guide or
                        // settings state reaches it.
                        HybridShellScreens.SessionStatusSection(viewModel, paint, composer, 0);
                        composer.p(false);
                    }
                    // This group is opened in both states, so the retry callback's remembered
                    // value has a fixed place.
                    composer.X(1997128057);
                    // This re-reads the view-model state instead of reusing the earlier value, so
                    // the retry controls show in exactly the cases that took the placeholder
                    // branch. They sit at the same bottom-center spot as the regular controls and
                    // never appear alongside them within one pass.
                    if (viewModel.isBusy() || viewModel.isSuspended()) {
                        b0.p_2 retryModifier = boxScope.a(bottomCenter);
                        composer.X(5004770);
                        boolean retryChanged = composer.i(viewModel);
                        Object retry = composer.L();
                        if (retryChanged || retry == empty) {
                            // The retry callback is NavigationAction with 7, against 6 for the
                            // loaded state's notice, and both show uiState.notice.
                            retry = new NavigationAction(viewModel, 7);
                            composer.g0(retry);
                        }
                        kotlin.jvm.functions.Function0 onRetry = (kotlin.jvm.functions.Function0) retry;
                        composer.p(false);
                        HybridShellScreens.AnimatedLabel(uiState.notice, paint, retryModifier, onRetry, composer, 0);
                    }
                    composer.p(false);
                    // The pager is drawn in both the loading and loaded states, over the whole
                    // box. A negative page means nothing is selected, which matches the >= 0
                    // checks elsewhere.
                    int page = step.h();
                    // The pager's modifier wraps boxScope.b() with A.c_2.f, the same wrapper that
                    // the bars modifier applies to the bare modifier.
                    b0.p_2 pagerModifier = A.c_2.f(boxScope.b());
                    // All three guide actions use the same key, -1224400529, but each opens its
                    // own group in turn, so their remembered values stay apart by position.
                    composer.X(-1224400529);
                    // The bitwise | makes every key comparison run on every pass, because the
                    // composer reads keys in order; || would skip reads and misalign them.
                    // guideSeen, widgetsShown, settingsOpen and anchors are not keys, so the
                    // action keeps the instances from the pass in which it was built.
                    boolean firstChanged = composer.i(prefs) | composer.g(step) | composer.g(settingsWasOpen) | composer.i(scope) | composer.g(settingsScroll) | composer.g(savedScroll);
                    Object first = composer.L();
                    if (firstChanged || first == empty) {
                        // ScreenStepAction is given variant 1 and every piece of shared tour
                        // state. The second action uses variant 2 and the settings dialog uses
                        // variant 3, with the same captures.
                        first = new ScreenStepAction(1, scope, guideSeen, widgetsShown, settingsWasOpen, settingsOpen, step, savedScroll, anchors, prefs, settingsScroll);
                        composer.g0(first);
                    }
                    kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) first;
                    composer.p(false);
                    composer.X(-1224400529);
                    // This key list repeats the first action's list exactly. If one list changed
                    // on its own, the actions could hold state from different passes.
                    boolean secondChanged = composer.i(prefs) | composer.g(step) | composer.g(settingsWasOpen) | composer.i(scope) | composer.g(settingsScroll) | composer.g(savedScroll);
                    Object second = composer.L();
                    if (secondChanged || second == empty) {
                        second = new ScreenStepAction(2, scope, guideSeen, widgetsShown, settingsWasOpen, settingsOpen, step, savedScroll, anchors, prefs, settingsScroll);
                        composer.g0(second);
                    }
                    kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) second;
                    composer.p(false);
                    composer.X(-1224400529);
                    boolean thirdChanged = composer.i(prefs) | composer.g(step) | composer.g(settingsWasOpen) | composer.i(scope) | composer.g(settingsScroll) | composer.g(savedScroll);
                    Object third = composer.L();
                    if (thirdChanged || third == empty) {
                        // The third action is a function reference rather than a ScreenStepAction, but
                        // it takes the same captures and keys.
                        third = new FinishGuideReference(0, scope, guideSeen, widgetsShown, settingsWasOpen, settingsOpen, step, savedScroll, anchors, prefs, settingsScroll);
                        composer.g0(third);
                    }
                    kotlin.jvm.internal.FunctionReferenceImpl thirdReference = (kotlin.jvm.internal.FunctionReferenceImpl) third;
                    composer.p(false);
                    kotlin.jvm.functions.Function0 thirdAction = (kotlin.jvm.functions.Function0) thirdReference;
                    // The pager receives the page, the Shell surface, anchors, the base, ink and
                    // primary paint colors, its modifier and the three actions, with flag 432.
                    app.guide.GuideTourRenderer.render(page, surfaceKind, anchors, paint.base, paint.ink, paint.primary, pagerModifier, firstAction, secondAction, thirdAction, composer, 432);
                    // This closes the outer box node, so the dialogs below are composed outside
                    // the box.
                    composer.p(true);
                    // Each dialog check sits in its own group, opened on every pass, so the three
                    // dialogs keep separate slots.
                    composer.X(-313100655);
                    // The panel dialog stays open while settingsOpen is true. Dismissing it runs
                    // the third ScreenStepAction variant.
                    if ((Boolean) settingsOpen.getValue()) {
                        composer.X(-1224400529);
                        // The same six keys are read here in a different order. That order holds
                        // steady because this is its own group and the order never varies between
                        // passes.
                        boolean dialogChanged = composer.g(step) | composer.i(prefs) | composer.g(settingsWasOpen) | composer.i(scope) | composer.g(settingsScroll) | composer.g(savedScroll);
                        Object dismissPanel = composer.L();
                        if (dialogChanged || dismissPanel == empty) {
                            dismissPanel = new ScreenStepAction(3, scope, guideSeen, widgetsShown, settingsWasOpen, settingsOpen, step, savedScroll, anchors, prefs, settingsScroll);
                            composer.g0(dismissPanel);
                        }
                        kotlin.jvm.functions.Function0 onDismissPanel = (kotlin.jvm.functions.Function0) dismissPanel;
                        composer.p(false);
                        // A new b1.s_2(3) is built on every pass; the study dialog uses the same
                        // value and the prompt dialog passes null.
                        b1.s_2 properties = new b1.s_2(3);
                        // The content lambda is wrapped by X.j_2.d under a fixed key, with the
                        // flags 432 and 0.
                        n2.a_2.b(onDismissPanel, properties,
                                X.j_2.d(-169709068,
                                new SettingsScreen(maxHeight, paint, anchors, widgetsScroll, settingsScroll, prefs, step, settingsWasOpen, scope, savedScroll, widgetsShown, context, viewModel, highlighted, uiState, tourOrigin, settingsOpen, guideSeen), composer), composer,
                                432, 0);
                    }
                    composer.p(false);
                    composer.X(-312828119);
                    // The flag is read on every pass, before the busy and suspended checks.
                    boolean studyShown = (Boolean) viewModel.loading.getValue();
                    // The offline study dialog requires both the shown flag and a loaded,
                    // available state, so it closes while loading even if the flag stays set.
                    if (studyShown && !viewModel.isBusy() && !viewModel.isSuspended()) {
                        composer.X(5004770);
                        boolean dismissChanged = composer.i(viewModel);
                        Object dismissStudy = composer.L();
                        if (dismissChanged || dismissStudy == empty) {
                            // Function reference to HybridViewModel.dismissOfflineStudy(), rebuilt
                            // only when the view model changes.
                            app.adapters.DispatchTask dismissReference = new app.adapters.DispatchTask(0, viewModel, HybridViewModel.class, "dismissOfflineStudy", "dismissOfflineStudy()V", 0, 8);
                            composer.g0(dismissReference);
                            dismissStudy = dismissReference;
                        }
                        kotlin.jvm.internal.FunctionReferenceImpl onDismissStudy = (kotlin.jvm.internal.FunctionReferenceImpl) dismissStudy;
                        composer.p(false);
                        // The study card receives maxHeight, paint and the view model, under its
                        // own fixed key.
                        n2.a_2.b((kotlin.jvm.functions.Function0) onDismissStudy, new b1.s_2(3), X.j_2.d(360378781, new OfflineStudyCard(maxHeight, paint, viewModel), composer), composer, 432, 0);
                    }
                    composer.p(false);
                    // A non-null pending dialog opens this dialog with default properties. Its
                    // dismiss action is remembered per view model.
                    BrowserPrompt pendingDialog = (BrowserPrompt) viewModel.pendingDialog.getValue();
                    if (pendingDialog != null) {
                        composer.X(5004770);
                        boolean pendingChanged = composer.i(viewModel);
                        Object dismissPending = composer.L();
                        if (pendingChanged || dismissPending == empty) {
                            // NavigationAction with 8 is this dialog's dismiss callback, while the
                            // panel's own buttons use 11 and 12.
                            dismissPending = new NavigationAction(viewModel, 8);
                            composer.g0(dismissPending);
                        }
                        kotlin.jvm.functions.Function0 onDismissPending = (kotlin.jvm.functions.Function0) dismissPending;
                        composer.p(false);
                        // The panel is rebuilt on each pass with the current prompt, so a new
                        // prompt shows its own message.
                        n2.a_2.b(onDismissPending, null, X.j_2.d(-2117613368, new JsConfirmDialogContent(maxHeight, paint, pendingDialog, viewModel), composer), composer, 384, 2);
                    }
                } else {
                    // This branch leaves the screen as the previous pass built it.
                    composer.R();
                }
                return unit;
            }
            case 1: {
                P.o_2 composer2 = (P.o_2) obj;
                // The same skip test as kind 0.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    P.y_2 localColor = M.n_2.a;
                    // paint.ink is wrapped in i0.o_2, the same type that the confirm panel uses
                    // for its gradient colors.
                    P.n0_2 providedColor = localColor.a(new i0.o_2(paint.ink));
                    // Provides paint.ink as the content color for everything that kind 0
                    // draws.
                    P.b_2.a(providedColor,
                            X.j_2.d(-1488592410,
                            new MainScreenContent(paint, anchors, step, prefs, settingsWasOpen, scope, settingsScroll, savedScroll, viewModel, uiState, keyboardShown, route, highlighted, widgetsShown, settingsOpen, guideSeen, maxHeight, widgetsScroll, context, tourOrigin, 0), composer2),
                            composer2, 56);
                } else {
                    composer2.R();
                }
                return unit;
            }
            default: {
                P.o_2 composer3 = (P.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.B()) {
                    // The theme receives the inverse of lightTheme.
                    boolean themeFlag = !uiState.light;
                    // The content lambda, keyed 1778544294, builds the kind 1 layer on every pass
                    // of this one.
                    d3.b_2.a(themeFlag,
                            X.j_2.d(1778544294,
                            new MainScreenContent(paint, anchors, step, prefs, settingsWasOpen, scope, settingsScroll, savedScroll, viewModel, uiState, keyboardShown, route, highlighted, widgetsShown, settingsOpen, guideSeen, maxHeight, widgetsScroll, context, tourOrigin, 1), composer3),
                            composer3, 48);
                } else {
                    composer3.R();
                }
                return unit;
            }
        }
    }
}
