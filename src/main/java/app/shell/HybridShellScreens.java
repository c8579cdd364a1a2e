/*
 * Builds the shell's screens from composable functions that share one pattern. Each calls
 * composer.X with a fixed number first, fills remembered slots only when composer.L returns
 * P.k_2.a, and at the end stores a restart object holding its arguments on the scope from
 * composer.u. MainScreen keeps the tour, orientation and keyboard state, wires the effects keyed
 * on it, and hands it all to MainScreenContent. The tour only moves through goToGuideStep and
 * finishGuide. OfflinePanel runs one save per button, and each change of the save count reloads
 * the sessions.
 */
package app.shell;

import androidx.compose.runtime.State;

import ir.melvator.app.R;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.adapters.DispatchTask;
import app.guide.GuideTourRenderer;
import app.lifecycle.LambdaDispatcher;
import app.offline.IconButtonRestart;
import app.offline.ComposeLambda;
import app.offline.DeferredAction;
import app.offline.GuideTarget;
import app.offline.HybridUiState;
import app.offline.HybridViewModel;
import app.offline.InfoBannerContent;
import app.offline.MessageContent;
import app.offline.MinutesInputHandler;
import app.offline.MultiStepTask;
import app.offline.NativeGuideAnchors;
import app.offline.NativeGuideStep;
import app.offline.NativeGuideSteps;
import app.offline.NavigationAction;
import app.offline.NavigationDrawerContent;
import app.offline.GuideAbortCoroutine;
import app.offline.MainScreenContent;
import app.offline.OfflineStudyKt;
import app.offline.OfflineStudyRecord;
import app.offline.OfflineStudySegment;
import app.offline.NavigationDrawerRestart;
import app.offline.AnimatedLabelRestart;
import app.offline.SessionStatusRestart;
import app.offline.ErrorOrSessionScreenRestart;
import app.offline.PlatformTask;
import app.offline.DeleteFinishedSessionCoroutine;
import app.offline.FinishSessionAction;
import app.offline.ResponsiveLayoutContent;
import app.offline.ScreenContentLambda;
import app.offline.HomeContentRestart;
import app.offline.SessionRepository;
import app.offline.SessionTask;
import app.offline.SettingsSyncCoroutine;
import app.offline.ShellPaint;
import app.offline.SpinnerDrawer;
import app.offline.StateUpdater;
import app.offline.SegmentTimeLabels;
import app.offline.MinutesLabelHolder;
import app.offline.WindowEffect;
import app.semantics.SemanticsLambdas;
import app.sync.SyncCallback;

import ir.melvator.app.hybrid.TimerFormat;

import java.util.Arrays;
import java.util.List;

import kotlin.Triple;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import sequences.MixedFunction;

/**
 * The shell's Compose screens. MainScreen is the root that MainActivity's content composes: the
 * web tabs with their header and footer bars, the lock, loading and error states, the notice, the
 * settings card, the offline-study and confirm dialogs and the guided tour (MainScreenContent
 * lays them out). The tour's state lives here too: the current step (-1: none), whether the guide
 * was seen, whether the settings card was open when the tour started and its scroll position then,
 * and the route it started on.
 */
public final class HybridShellScreens {
    // Set once the guide was finished or skipped, so it does not start again on its own.
    public static final String GUIDE_SEEN = "native_guide_seen";

    // The footer's destinations: label, route and icon ("/" shows the logo).
    public static final List DESTINATIONS = kotlin.collections.CollectionsKt.listOf(new Triple[]{
            new Triple("\u062e\u0627\u0646\u0647", "/", null),
            new Triple("\u0628\u0631\u0646\u0627\u0645\u0647\u0654 \u0645\u0637\u0627\u0644\u0639\u0647", "/study-plans", U3.l_2.M()),
            new Triple("\u0632\u0645\u0627\u0646 \u0645\u0637\u0627\u0644\u0639\u0647", "/study-timer", s0.c_2.H()),
            new Triple("\u0627\u0628\u0632\u0627\u0631\u0647\u0627", "/tools", U3.l_2.Z()),
            new Triple("\u0645\u0634\u0627\u0648\u0631 \u0645\u0646", "/my-consultant", n2.a_2.t())});

    private HybridShellScreens() {
    }

    /**
     * Runs on every recomposition: only the remembered array and the back callback persist, while
     * uiState, paint and blocked are read again from the view model each time.
     */
    public static void MainScreen(HybridViewModel viewModel, P.o_2 composer, int changed) {
        composer.X(-1155224367);
        HybridUiState uiState = viewModel.getShellState();
        // The page's background, primary and gold go through i0.D_2.d; the fourth value is a fixed
        // colour in light mode and i0.o_2.c otherwise.
        ShellPaint paint = new ShellPaint(i0.D_2.d(uiState.background), i0.D_2.d(uiState.primary), i0.D_2.d(uiState.gold),
                uiState.light ? i0.D_2.d(4279701539L) : i0.o_2.c, uiState.light);
        Context context = viewModel.getContext();
        // activity is null when the view model's context is not an Activity; the back registration
        // is then skipped and the effects get null.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        SharedPreferences preferences = viewModel.preferences;
        CoroutineScope scope = P.q0_2.a(composer);
        // These are two separate scroll states: settingsScroll goes to the tour, which saves and
        // restores it, and widgetsScroll goes to ShellEffect 4, which runs whenever widgetsShown
        // changes.
        v.s0_2 settingsScroll = androidx.compose.foundation.a_2.g(composer);
        v.s0_2 widgetsScroll = androidx.compose.foundation.a_2.g(composer);
        // empty is the marker compared by identity with what composer.L returns, to tell a slot
        // that is not filled yet.
        P.S_2 empty = P.k_2.a;
        // Remembered once: the guide anchors, the tour's state, the saved orientation and the
        // keyboard state.
        composer.X(1849434622);
        Object remembered = composer.L();
        if (remembered == empty) {
            android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            X0.c_2 density = new X0.c_2(metrics.density, context.getResources().getConfiguration().fontScale);
            // The slot order is a contract: the casts below read by index, so inserting a value
            // shifts every later one. step starts at -1 and guideSeen comes from preferences, and
            // the last slot keeps metrics.heightPixels passed through density.p0. Since the array
            // is built once, later changes of density, font scale or the stored seen flag are not
            // read here again.
            remembered = new Object[]{new NativeGuideAnchors(), new P.d0_2(-1), P.b_2.u(Boolean.valueOf(preferences.getBoolean(GUIDE_SEEN, false))),
                    P.b_2.u(Boolean.FALSE), P.b_2.u(Boolean.FALSE), P.b_2.u(Boolean.FALSE), new P.d0_2(0), P.b_2.u(uiState.href),
                    P.b_2.u(null), P.b_2.u(null), new P.r0_2(new MultiStepTask(2, A.b_2.e(composer).d, density)),
                    Float.valueOf(density.p0(metrics.heightPixels))};
            composer.g0(remembered);
        }
        Object[] slots = (Object[]) remembered;
        composer.p(false);
        NativeGuideAnchors anchors = (NativeGuideAnchors) slots[0];
        P.d0_2 step = (P.d0_2) slots[1];
        MutableState guideSeen = (MutableState) slots[2];
        MutableState widgetsShown = (MutableState) slots[3];
        MutableState settingsWasOpen = (MutableState) slots[4];
        MutableState settingsOpen = (MutableState) slots[5];
        P.d0_2 savedScroll = (P.d0_2) slots[6];
        MutableState tourOrigin = (MutableState) slots[7];
        MutableState savedRequestedOrientation = (MutableState) slots[8];
        MutableState savedOrientation = (MutableState) slots[9];
        State keyboardShown = (State) slots[10];
        float maxHeight = ((Float) slots[11]).floatValue();
        // The system back runs the screen's back action (hide the keyboard, else the page's back)
        // while the shell is shown and has somewhere to go back to; otherwise the activity's own
        // back finishes it.
        composer.X(-1012640211);
        Object backCallback = composer.L();
        if (backCallback == empty) {
            // The callback is built once and kept, so the same instance is enabled below on each
            // call and registered once; PlatformTask kind 0 gets the activity, the view model and
            // the keyboard state.
            backCallback = new c.x_2.Callback(new PlatformTask(activity, viewModel, keyboardShown, 0));
            composer.g0(backCallback);
        }
        composer.p(false);
        c.x_2.Callback back = (c.x_2.Callback) backCallback;
        // Example: on "/" with canBack false and the keyboard hidden, the callback is off and back
        // reaches the activity; while isBusy is true it is always off.
        back.setEnabled(!viewModel.isBusy() && (uiState.canBack || !"/".equals(uiState.href) || ((Boolean) keyboardShown.getValue()).booleanValue()));
        if (activity instanceof c.j_2) {
            // The registration is keyed on activity alone, so it is not repeated on recomposition;
            // the Runnable the dispatcher's a returns is given back as the effect's result.
            P.b_2.b(composer, activity, (Function1<Object, P.D_2>) effectScope -> {
                Runnable remove = ((c.j_2) activity).getOnBackPressedDispatcher().a(back);
                return remove::run;
            });
        }
        // Secure window while locked or enrolled, and bar icons that follow the page's theme.
        P.b_2.b(composer, Arrays.asList(activity, Boolean.valueOf(viewModel.isConnected()), Boolean.valueOf(viewModel.isBusy()),
                Boolean.valueOf(uiState.light)), new WindowEffect(activity, viewModel, uiState, 0));
        // Keyed on uiState.notice, so ShellEffect 0 runs again each time the notice changes, with
        // the uiState and view model of that call.
        P.b_2.e(composer, uiState.notice, new ShellEffect(0, new Object[]{uiState, viewModel}, null));
        // While this screen is shown, a push that arrives in the foreground shows as the notice.
        P.b_2.e(composer, app.AppServices.notifier, new ShellEffect(8, new Object[]{app.AppServices.notifier, viewModel}, null));
        // LambdaDispatcher kind 2 gets savedRequestedOrientation, the same slot ShellEffect 2
        // receives below.
        P.b_2.b(composer, activity, new LambdaDispatcher(2, activity, savedRequestedOrientation));
        // Keyed on both full-screen flags, so turning either on or off runs ShellEffect 2 again
        // with both saved orientation slots.
        P.b_2.e(composer, Arrays.asList(Boolean.valueOf(uiState.fullScreen), Boolean.valueOf(uiState.fullScreenLandscape)),
                new ShellEffect(2, new Object[]{activity, Boolean.valueOf(uiState.fullScreen), uiState, savedRequestedOrientation, savedOrientation}, null));
        // The tour follows its step onto the settings card and ends when the page leaves the route
        // it started on or the app locks.
        P.b_2.e(composer, Integer.valueOf(step.h()), new SettingsSyncCoroutine(step, settingsOpen, null));
        // isBusy is passed as a value read now; it is also a key, so a change of lock state
        // restarts GuideAbortCoroutine with the new value.
        P.b_2.e(composer, Arrays.asList(uiState.href, Boolean.valueOf(viewModel.isBusy())),
                new GuideAbortCoroutine(viewModel.isBusy(), uiState, anchors, step, tourOrigin, settingsOpen, null));
        // blocked joins loading, busy and suspended. ShellEffect 1 is keyed on it and on the
        // route, whether no tour runs, the seen flag and the settings card, so a change of any of
        // them runs it again.
        boolean blocked = ((Boolean) viewModel.loading.getValue()).booleanValue() || viewModel.isBusy() || viewModel.isSuspended();
        P.b_2.e(composer, Arrays.asList(uiState.href, Boolean.valueOf(step.h() < 0), guideSeen.getValue(), settingsOpen.getValue(), Boolean.valueOf(blocked)),
                new ShellEffect(1, new Object[]{uiState, Boolean.valueOf(blocked), step, guideSeen, settingsOpen, settingsScroll, settingsWasOpen,
                        savedScroll, tourOrigin, anchors, preferences, scope, widgetsShown}, null));
        P.b_2.e(composer, widgetsShown.getValue(), new ShellEffect(4, new Object[]{widgetsScroll, widgetsShown}, null));
        // getOrNull turns step -1, or any step past the end of NativeGuideSteps.items, into no
        // current step and so no highlighted target.
        NativeGuideStep current = (NativeGuideStep) kotlin.collections.CollectionsKt.getOrNull(NativeGuideSteps.items, step.h());
        GuideTarget highlighted = current != null ? current.target : null;
        // MainScreenContent receives the state objects themselves, not their values, so it works
        // on the same tour and settings state the effects above are keyed on.
        new MainScreenContent(uiState, paint, anchors, step, preferences, settingsWasOpen, scope, settingsScroll, savedScroll, viewModel,
                keyboardShown, uiState.href, highlighted, widgetsShown, settingsOpen, guideSeen, maxHeight, widgetsScroll, context, tourOrigin)
                .invoke(composer, Integer.valueOf(0));
        composer.p(false);
    }

    /** The header bar: back, the logo (home), the page title, notifications and settings. */
    public static void HomeContent(HybridViewModel viewModel, ShellPaint paint, String route, NativeGuideAnchors anchors,
            GuideTarget highlighted, Function0 onSettings, P.o_2 composer, int changed) {
        composer.X(-1722839744);
        HybridUiState uiState = viewModel.getShellState();
        b0.m_2 modifier = b0.m_2.a;
        // The first composer.p(true) at the end closes the box around the settings button, and the
        // second closes this full-width row.
        node(composer, A.T_2.a(new A.f_2(4), b0.c_2.o, composer, 54), androidx.compose.foundation.layout.b_2.e(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), 8, 6));
        composer.X(-1376443511);
        // This is the test MainScreen uses for the system back, minus the keyboard and busy parts:
        // the button shows when the page can go back or the route is not home.
        if (uiState.canBack || !"/".equals(route)) {
            IconButton(U3.l_2.N(), "\u0628\u0627\u0632\u06af\u0634\u062a", paint, false, false,
                    new DispatchTask(0, viewModel, HybridViewModel.class, "goBack", "goBack()V", 0, 7), composer, 0, 0);
        }
        composer.p(false);
        // The 32-unit logo is given NavigationAction kind 0; the notifications button below uses
        // kind 1.
        s3.a_2.a(painterResource(composer), null, androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.i(modifier, 32),
                null, null, true, null, new NavigationAction(viewModel, 0), 8), null, null, 0.0F, composer, 48);
        L0.L_2 titleStyle = ((M.d0_2) composer.k(M.e0_2.a)).g;
        M.c0_2.b(uiState.title, A.W_2.a(A.W_2.a), paint.ink, 0L, P0.u_2.k, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 196608, 3120, 55288);
        // The badge flag is unreadCount > 0, so any positive count gives the same dot.
        IconButton(y2.b_2.p(), "\u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627", paint, false, uiState.unreadCount > 0,
                new NavigationAction(viewModel, 1), composer, 0, 0);
        // The settings button is where the tour points for its settings step.
        node(composer, A.o_2.d(b0.c_2.e, false), GuideTourRenderer.guideAnchor(modifier, anchors, GuideTarget.Settings, highlighted, composer, 438));
        // selected is true only while the tour's current target is Settings, so the button is
        // marked exactly during that step.
        IconButton(U3.l_2.X(), "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a", paint, highlighted == GuideTarget.Settings, false, onSettings, composer, 0, 0);
        composer.p(true);
        composer.p(true);
        // composer.u may return null, and then no restart is stored; otherwise HomeContentRestart
        // keeps every argument, changed included.
        P.u0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new HomeContentRestart(viewModel, paint, route, anchors, highlighted, onSettings, changed);
        }
    }

    /** The footer: the destinations grid, which the tour points at for its navigation step. */
    public static void NavigationDrawerContent(String route, ShellPaint paint, boolean enabled, NativeGuideAnchors anchors,
            GuideTarget highlighted, Function1 open, P.o_2 composer, int changed) {
        composer.X(1204431372);
        q0.a_2 haptics = (q0.a_2) composer.k(B0.G0_2.h);
        // The font scale is read from the system resources on every call, not remembered, and
        // passed to the grid content.
        float fontScale = android.content.res.Resources.getSystem().getConfiguration().fontScale;
        b0.p_2 anchored = GuideTourRenderer.guideAnchor(androidx.compose.foundation.layout.c_2.c(b0.m_2.a, 1.0F), anchors,
                GuideTarget.Navigation, highlighted, composer, 438);
        // The grid content gets the destinations, the route, enabled, the haptics from B0.G0_2.h
        // and open, the one-argument callback the caller supplies.
        A.s_2.a(anchored, b0.c_2.e, false, X.j_2.d(-1532791398, new NavigationDrawerContent(fontScale, D.e_2.a(18), paint, DESTINATIONS,
                route, enabled, haptics, open), composer), composer, 3072, 6);
        P.u0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new NavigationDrawerRestart(route, paint, enabled, anchors, highlighted, open, changed, 1);
        }
    }

    /** The lock screen while the app is locked (or suspended): the status and the unlock and sign-out buttons. */
    public static void SessionStatusSection(HybridViewModel viewModel, ShellPaint paint, P.o_2 composer, int changed) {
        composer.X(-417650152);
        node(composer, A.v_2.a(new A.f_2(16), b0.c_2.q, composer, 54), androidx.compose.foundation.layout.b_2.d(
                androidx.compose.foundation.layout.c_2.b(1.0F), 32));
        s3.a_2.a(painterResource(composer), null, androidx.compose.foundation.layout.c_2.i(b0.m_2.a, 72), null, null, 0.0F, composer, 432);
        String status = (String) viewModel.statusText.getValue();
        composer.X(-1129284617);
        // The status line appears only while statusText holds a value.
        if (status != null) {
            InfoText(status, false, composer, 0, 2);
        }
        composer.p(false);
        composer.X(-1129282163);
        // Both buttons depend only on isBusy; while it is false the section shows just the logo
        // and any status.
        if (viewModel.isBusy()) {
            // The first, highlighted button runs NavigationAction kind 2; the second calls
            // signOutLocked through DispatchTask.
            ActionButton("\u0648\u0631\u0648\u062f \u0628\u0627 \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a", w3.a_2.Q(), paint, true,
                    new NavigationAction(viewModel, 2), composer, 6, 0);
            ActionButton("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628", n2.a_2.t(), paint, false,
                    new DispatchTask(0, viewModel, HybridViewModel.class, "signOutLocked", "signOutLocked()V", 0, 4), composer, 6, 0);
        }
        composer.p(false);
        composer.p(true);
        P.u0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SessionStatusRestart(viewModel, paint, changed, 0);
        }
    }

    /** The page's error in place of the page, with a retry button. */
    public static void ErrorContent(String message, ShellPaint paint, HybridViewModel viewModel, P.o_2 composer, int changed) {
        composer.X(1642460183);
        node(composer, A.v_2.a(new A.f_2(16), b0.c_2.q, composer, 54), androidx.compose.foundation.layout.b_2.d(
                androidx.compose.foundation.layout.c_2.b(1.0F), 32));
        M.c0_2.b(message, null, paint.ink, 0L, null, null, 0L, new W0.k_2(3), 0L, 0, false, 0, 0,
                ((M.d0_2) composer.k(M.e0_2.a)).k, composer, 0, 0, 65018);
        // The highlighted button calls HybridViewModel.retry through DispatchTask.
        ActionButton("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647", U3.l_2.Y(), paint, true,
                new DispatchTask(0, viewModel, HybridViewModel.class, "retry", "retry()V", 0, 6), composer, 6, 0);
        composer.p(true);
        P.u0_2 scope = composer.u();
        if (scope != null) {
            // Variant 0 of ErrorOrSessionScreenRestart re-runs this error content; SessionScreen
            // stores the same class with variant 1.
            scope.d = new ErrorOrSessionScreenRestart(message, paint, viewModel, changed, 0);
        }
    }

    /** The spinner shown while a page loads; compact draws the smaller one. */
    public static void LoadingOverlay(ShellPaint paint, boolean compact, int size, P.o_2 composer, int changed) {
        composer.X(-1958003140);
        composer.X(1849434622);
        // A u.A_2 starting at 0 is remembered, so SpinnerDrawer gets the same object across
        // recompositions.
        Object progress = composer.L();
        if (progress == P.k_2.a) {
            progress = new u.A_2(Float.valueOf(0.0F));
            composer.g0(progress);
        }
        composer.p(false);
        // SemanticsLambdas kind 7 has no branch of its own and takes that class's default, which
        // sets the description.
        node(composer, A.o_2.d(b0.c_2.i, false), I0.k_2.a(androidx.compose.foundation.layout.c_2.b(1.0F), new SemanticsLambdas(7)));
        // A positive size wins; otherwise compact gives 40 and the full spinner 64. Example: size
        // 0 and compact false give 64, while size 24 gives 24 either way.
        v.w_2.a(androidx.compose.foundation.layout.c_2.i(b0.m_2.a, size > 0 ? size : compact ? 40 : 64),
                new SpinnerDrawer(paint, (u.A_2) progress, compact ? 1 : 0), composer, 0);
        composer.p(true);
        P.u0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ComposeLambda(paint, compact, size, changed, 0);
        }
    }

    /** The notice banner at the bottom while text is set; pressing it runs onClick. */
    public static void AnimatedLabel(String text, ShellPaint paint, b0.p_2 modifier, Function0 onClick, P.o_2 composer, int changed) {
        composer.X(-2003711092);
        // Visibility is text != null, so any non-null text shows the banner and null hides it.
        t.c_2.a(text != null, androidx.compose.foundation.layout.b_2.d(modifier, 16), null, null, "notice",
                X.j_2.d(1110224411, new InfoBannerContent(paint, onClick, text), composer), composer, 196608, 12);
        P.u0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new AnimatedLabelRestart(text, paint, modifier, onClick, changed);
        }
    }

    /** A full-width button with an icon and a label; highlighted fills it with the accent. */
    public static void ActionButton(String label, o0.f_2 icon, ShellPaint paint, boolean highlighted, Function0 onClick,
            P.o_2 composer, int changed, int defaults) {
        composer.X(-1490823005);
        // highlighted picks paint.primary over paint.surface() as the first colour; paint.ink
        // follows, then i0.o_2.g twice.
        M.a_2 colors = M.b_2.a((M.j_2) composer.k(M.l_2.a)).a(highlighted ? paint.primary : paint.surface(), paint.ink,
                i0.o_2.g, i0.o_2.g);
        M.P_2.a(onClick, androidx.compose.foundation.layout.c_2.c(b0.m_2.a, 1.0F), true, D.e_2.a(18), colors, null, null,
                M.b_2.a, X.j_2.d(-404322417, new MessageContent(icon, label), composer), composer, 805306368, 0);
        composer.p(false);
    }

    /** A round icon button; label is its description, badge adds a dot. */
    public static void IconButton(o0.f_2 icon, String label, ShellPaint paint, boolean selected, boolean badge, Function0 onClick,
            P.o_2 composer, int changed, int defaults) {
        composer.X(1036117617);
        D.d_2 circle = D.e_2.a;
        // The button is a 44-unit circle. selected fills it with primary at 0.22, otherwise with
        // i0.o_2.f, and onClick is passed with I0.f_2(0).
        b0.p_2 button = androidx.compose.foundation.a_2.d(androidx.compose.foundation.a_2.b(s0.c_2.n(androidx.compose.foundation.layout.c_2.i(
                b0.m_2.a, 44), circle), selected ? i0.o_2.b(0.22F, paint.primary) : i0.o_2.f, circle), null, null, true,
                new I0.f_2(0), onClick, 8);
        node(composer, A.o_2.d(b0.c_2.i, false), button);
        M.w_2.a(icon, label, androidx.compose.foundation.layout.c_2.i(b0.m_2.a, 24), paint.ink, composer, 0, 0);
        composer.X(-1254617720);
        // The 8-unit gold dot is added inside the same box only when badge is true.
        if (badge) {
            A.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.i(b0.m_2.a, 8), paint.gold, circle), composer, 0);
        }
        composer.p(false);
        composer.p(true);
        P.u0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new IconButtonRestart(icon, label, paint, selected, badge, onClick, changed, defaults);
        }
    }

    /**
     * The offline study card's content: the offline timer (OfflinePanel), then the status line and
     * the button that syncs the finished sessions to the account. onSync is the view model's
     * syncOfflineStudy, so the timer works on its receiver.
     */
    public static void SessionScreen(String status, Function0 onSync, b0.m_2 modifier, P.o_2 composer, int changed) {
        composer.X(-1866094321);
        node(composer, A.v_2.a(new A.f_2(8), b0.c_2.q, composer, 54), modifier != null ? modifier : b0.m_2.a);
        // onSync must be a bound function reference whose receiver is a HybridViewModel: the cast
        // fails with ClassCastException for a lambda or another receiver.
        OfflinePanel((HybridViewModel) ((FunctionReferenceImpl) onSync).getBoundReceiver(), onSync, composer);
        composer.X(-1040327466);
        if (status != null) {
            InfoText(status, false, composer, 0, 2);
        }
        composer.p(false);
        // The sync button calls onSync directly, the same function OfflinePanel receives.
        M.P_2.c(onSync, null, true, null, M.b_2.b((M.j_2) composer.k(M.l_2.a)), null, null,
                X.j_2.d(-2026419331, new MessageContent(U3.l_2.Y(), "\u0647\u0645\u06af\u0627\u0645\u200c\u0633\u0627\u0632\u06cc \u0628\u0627 \u062d\u0633\u0627\u0628"), composer),
                composer, 805306368, 490);
        composer.p(true);
        P.u0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ErrorOrSessionScreenRestart(status, onSync, modifier, changed, 1);
        }
    }

    /**
     * The offline study timer of the web owner: the open session with its controls (pause or
     * resume, finish once confirmed, and the review of a segment whose clock changed), or the
     * subject and the start button when none is open; then the finished sessions that wait for the
     * sync, each with a delete button. Each action is one save through launchOfflineSave, and the
     * sessions are read again (LoadResultJob) after every save. A finish then syncs (onSync).
     */
    public static void OfflinePanel(HybridViewModel viewModel, Function0 onSync, P.o_2 composer) {
        composer.X(1530721208);
        SessionRepository repository = viewModel.studyRepository;
        // The web owner keys the reload effect below and goes into every save, so each action is
        // stored for that owner.
        String owner = viewModel.timerStore.getWebOwner();
        CoroutineScope scope = P.q0_2.a(composer);
        // Remembered once: the subject typed, whether a save runs, its error, the count of saves,
        // the open session, the finished ones, whether they were read, the minutes typed for a
        // review, whether the finish waits for its confirmation, the clocks' tick and whether the
        // end of the site's timer waits for its confirmation.
        composer.X(1849434622);
        Object remembered = composer.L();
        if (remembered == P.k_2.a) {
            remembered = new Object[]{P.b_2.u(""), P.b_2.u(Boolean.FALSE), P.b_2.u(null), new P.d0_2(0), P.b_2.u(null),
                    P.b_2.u(kotlin.collections.CollectionsKt.emptyList()), P.b_2.u(Boolean.FALSE), P.b_2.u(""), P.b_2.u(Boolean.FALSE),
                    new P.e0_2(0L), P.b_2.u(Boolean.FALSE)};
            composer.g0(remembered);
        }
        composer.p(false);
        Object[] slots = (Object[]) remembered;
        MutableState subject = (MutableState) slots[0];
        MutableState saving = (MutableState) slots[1];
        MutableState error = (MutableState) slots[2];
        P.d0_2 saves = (P.d0_2) slots[3];
        MutableState open = (MutableState) slots[4];
        MutableState finished = (MutableState) slots[5];
        MutableState loaded = (MutableState) slots[6];
        MutableState minutes = (MutableState) slots[7];
        MutableState confirmFinish = (MutableState) slots[8];
        P.e0_2 tick = (P.e0_2) slots[9];
        MutableState confirmEndSite = (MutableState) slots[10];
        // Keyed on the owner and the save count: each finished save changes saves, so ShellEffect
        // 7 reloads open, finished and loaded for the owner and reports into error.
        P.b_2.e(composer, Arrays.asList(owner, Integer.valueOf(saves.h())),
                new ShellEffect(7, new Object[]{owner, repository, open, finished, loaded, error}, null));
        OfflineStudyRecord record = (OfflineStudyRecord) open.getValue();
        // ticking holds only for an open record with a running segment; ShellEffect 9 is keyed on
        // it and gets tick.
        boolean ticking = record != null && record.running != null;
        P.b_2.e(composer, Boolean.valueOf(ticking), new ShellEffect(9, new Object[]{P.b_2.u(Boolean.valueOf(ticking)), tick}, null));
        org.json.JSONObject siteTimer = viewModel.currentOwnedTimer();
        // Keyed on the site timer's sessionId, or null when no timer runs, so ShellEffect 10
        // restarts when another site session begins.
        P.b_2.e(composer, siteTimer == null ? null : siteTimer.optString("sessionId"), new ShellEffect(10, new Object[]{siteTimer, tick}, null));
        // Read each tick, so that the shown times move by themselves.
        tick.h();
        b0.p_2 fillWidth = androidx.compose.foundation.layout.c_2.c(b0.m_2.a, 1.0F);
        composer.X(-1392730574);
        if (siteTimer != null) {
            // The site's personal timer runs: it is shown and can be ended on this phone, once confirmed.
            InfoText("\u06a9\u0631\u0646\u0648\u0645\u062a\u0631 \u0633\u0627\u06cc\u062a \u00b7 " + siteTimer.optString("subject") + " \u00b7 "
                    + TimerFormat.formatElapsed(viewModel.timerStore.computeElapsedSeconds(siteTimer)), false, composer, 0, 2);
            // Ending takes two presses: the first sets confirmEndSite, and the second runs
            // SessionTask kind 0 with the timer, that flag and tick.
            if (Boolean.TRUE.equals(confirmEndSite.getValue())) {
                ActionCard("\u062a\u0623\u06cc\u06cc\u062f \u067e\u0627\u06cc\u0627\u0646 \u062c\u0644\u0633\u0647\u0654 \u0633\u0627\u06cc\u062a", false,
                        new SessionTask(viewModel, siteTimer, confirmEndSite, tick, 0), false, null, composer, 0, 0);
            } else {
                ActionCard("\u067e\u0627\u06cc\u0627\u0646 \u062c\u0644\u0633\u0647\u0654 \u0633\u0627\u06cc\u062a", false, () -> {
                    confirmEndSite.setValue(Boolean.TRUE);
                    return kotlin.Unit.INSTANCE;
                }, false, null, composer, 0, 0);
            }
        }
        composer.p(false);
        composer.X(-1392730573);
        // loaded starts false and record null, so the start controls wait for the first read and a
        // stored open session is not shown as none meanwhile.
        if (Boolean.TRUE.equals(loaded.getValue()) && record == null) {
            androidx.compose.material3.OutlinedTextFieldKt.OutlinedTextField((String) subject.getValue(), new StateUpdater(subject, 1),
                    I0.k_2.a(fillWidth, new MixedFunction(7)), null, composer, 0);
            ActionCard("\u0634\u0631\u0648\u0639 \u0645\u0637\u0627\u0644\u0639\u0647", false,
                    new DeferredAction(repository, owner, subject, scope, saving, error, saves), false, null, composer, 0, 0);
        } else if (record != null) {
            M.j_2 colors = (M.j_2) composer.k(M.l_2.a);
            boolean running = record.running != null;
            boolean review = OfflineStudyKt.hasReviewTag(record);
            // The running part goes through closeRunningSegment with the current clock snapshot
            // before summing, since studiedMillis only adds the segments in the list.
            long studied = studiedMillis(OfflineStudyKt.closeRunningSegment(record, repository.currentClockSnapshot()));
            // The elapsed text is studied / 1000, which truncates: 59999 ms shows as 59 seconds.
            // The status text follows running.
            A.s_2.a(fillWidth, b0.c_2.e, false, X.j_2.d(-1530457107, new ResponsiveLayoutContent(
                    viewModel.getContext().getResources().getConfiguration().fontScale, colors, colors.a, running,
                    Boolean.TRUE.equals(saving.getValue()), review, record.subject,
                    running ? "\u062f\u0631 \u062d\u0627\u0644 \u0645\u0637\u0627\u0644\u0639\u0647"
                            : "\u0645\u0648\u0642\u062a\u0627\u064b \u0645\u062a\u0648\u0642\u0641 \u0634\u062f\u0647",
                    TimerFormat.formatElapsed(studied / 1000)), composer), composer, 3072, 4);
            ActionCard(running ? "\u0645\u06a9\u062b" : "\u0627\u062f\u0627\u0645\u0647", false,
                    new DeferredAction(record, repository, owner, scope, saving, error, saves), false, null, composer, 0, 0);
            composer.X(-1392711802);
            if (review) {
                // The segment under review is the last one: resuming and finishing wait for it.
                OfflineStudySegment last = (OfflineStudySegment) kotlin.collections.CollectionsKt.last(record.segments);
                // Short date and time in the device's default locale and time zone, used for both
                // the start and the end line.
                java.text.DateFormat time = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT);
                node(composer, A.T_2.a(new A.f_2(8), b0.c_2.o, composer, 54), fillWidth);
                SegmentTimeLabels.startLabel.invoke(composer, Integer.valueOf(6));
                InfoText(time.format(new java.util.Date(last.start)), false, composer, 0, 2);
                composer.p(true);
                node(composer, A.T_2.a(new A.f_2(8), b0.c_2.o, composer, 54), fillWidth);
                SegmentTimeLabels.stopLabel.invoke(composer, Integer.valueOf(6));
                InfoText(time.format(new java.util.Date(last.end)), false, composer, 0, 2);
                composer.p(true);
                // minutes keeps the typed text across recompositions; MinutesInputHandler gets
                // that state and the record as read at this call.
                androidx.compose.material3.OutlinedTextFieldKt.OutlinedTextField((String) minutes.getValue(), new StateUpdater(minutes, 2),
                        fillWidth, MinutesLabelHolder.minutesLabel, composer, 0);
                ActionCard("\u062a\u0623\u06cc\u06cc\u062f \u0645\u062f\u062a", false,
                        new MinutesInputHandler(minutes, error, repository, owner, record, scope, saving, saves), false, null, composer, 0, 0);
                ActionCard("\u062a\u0623\u06cc\u06cc\u062f \u0632\u0645\u0627\u0646 \u062b\u0628\u062a\u200c\u0634\u062f\u0647", false,
                        new DeferredAction(repository, owner, record, scope, saving, error, saves), false, null, composer, 0, 0);
            }
            composer.p(false);
            composer.X(-1392698190);
            // Finishing also takes two presses, and only the confirming press gets onSync and the
            // record.
            if (Boolean.TRUE.equals(confirmFinish.getValue())) {
                ActionCard("\u062a\u0623\u06cc\u06cc\u062f \u067e\u0627\u06cc\u0627\u0646 \u0648 \u062b\u0628\u062a", false,
                        new FinishSessionAction(onSync, confirmFinish, repository, owner, record, scope, saving, error, saves), false, null, composer, 0, 0);
            } else {
                ActionCard("\u067e\u0627\u06cc\u0627\u0646 \u0648 \u062b\u0628\u062a", false, () -> {
                    confirmFinish.setValue(Boolean.TRUE);
                    return kotlin.Unit.INSTANCE;
                }, false, null, composer, 0, 0);
            }
            composer.p(false);
        }
        composer.p(false);
        composer.X(-1392688474);
        // error is shown bold below the controls, whichever branch ran above.
        String message = (String) error.getValue();
        if (message != null) {
            InfoText(message, true, composer, 0, 0);
        }
        composer.p(false);
        // finished is read on each call; composer.V gets each row's session id, and every row is
        // closed by the composer.p(false) at its end.
        for (Object item : (List) finished.getValue()) {
            OfflineStudyRecord done = (OfflineStudyRecord) item;
            composer.V(-1392681253, done.id);
            InfoText(done.subject + " \u00b7 " + TimerFormat.formatElapsed(studiedMillis(done) / 1000), false, composer, 0, 2);
            ActionCard("\u062d\u0630\u0641", false, () -> {
                // A delete is one save like the others: launchOfflineSave gets the same saving,
                // error and saves state, so a finished delete reloads the lists. The delete
                // coroutine's invokeSuspend is called directly inside the block.
                OfflineStudyKt.launchOfflineSave(owner, scope, saving, error, saves, new SyncCallback(7), () -> {
                    new DeleteFinishedSessionCoroutine(viewModel, owner, done.id, null).invokeSuspend(kotlin.Unit.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                });
                return kotlin.Unit.INSTANCE;
            }, true, null, composer, 0, 0);
            composer.p(false);
        }
        composer.p(false);
    }

    /** The study time of a session's closed segments, in milliseconds. */
    private static long studiedMillis(OfflineStudyRecord record) {
        // Sums end minus start over the segments in the list; an empty list gives 0. Example:
        // segments 0 to 60000 and 120000 to 150000 give 90000.
        long studied = 0;
        for (Object segment : record.segments) {
            studied += ((OfflineStudySegment) segment).end - ((OfflineStudySegment) segment).start;
        }
        return studied;
    }

    /** A centred line of secondary text; emphasized draws it bold. */
    public static void InfoText(String text, boolean emphasized, P.o_2 composer, int changed, int defaults) {
        composer.X(-1520006442);
        M.j_2 scheme = (M.j_2) composer.k(M.l_2.a);
        // emphasized uses the scheme's q at full strength with P0.u_2.k; otherwise it uses q at
        // 0.72 and null in that place.
        M.c0_2.b(text, null, emphasized ? scheme.q : i0.o_2.b(0.72F, scheme.q), 0L, emphasized ? P0.u_2.k : null, null, 0L,
                new W0.k_2(3), 0L, 0, false, 0, 0, ((M.d0_2) composer.k(M.e0_2.a)).l, composer, 0, 0, 65002);
        P.u0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ComposeLambda(text, emphasized, changed, defaults, 1);
        }
    }

    /** A card-wide button with an optional icon; compact keeps it to its content's width. */
    public static void ActionCard(String text, boolean showIcon, Function0 action, boolean compact, o0.f_2 icon, P.o_2 composer,
            int changed, int defaults) {
        composer.X(-745036520);
        // compact passes null instead of a full-width modifier, and the icon is dropped unless
        // showIcon is true, even when one is given.
        M.P_2.a(action, compact ? null : androidx.compose.foundation.layout.c_2.c(b0.m_2.a, 1.0F), true, D.e_2.a(18),
                M.b_2.a((M.j_2) composer.k(M.l_2.a)), null, null, M.b_2.a,
                X.j_2.d(-1411672331, new MessageContent(showIcon ? icon : null, text), composer), composer, 805306368, 0);
        P.u0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenContentLambda(text, showIcon, action, compact, icon, changed, defaults);
        }
    }

    /** The app's logo. */
    public static n0.b_2 painterResource(P.o_2 composer) {
        // A new n0.b_2 for R.drawable.logo is made on every call.
        return new n0.b_2(R.drawable.logo);
    }

    /**
     * Moves the tour to step target; a negative target ends it. The anchor of the new step is
     * pointed at once it has been brought into view; the settings card follows the step's surface
     * (SettingsSyncCoroutine).
     */
    public static void goToGuideStep(int target, CoroutineScope scope, MutableState guideSeen, MutableState widgetsShown,
            MutableState settingsWasOpen, MutableState settingsOpen, MutableIntState step, MutableIntState savedScroll,
            NativeGuideAnchors anchors, SharedPreferences preferences, v.s0_2 settingsScroll) {
        // Any negative target, not only -1, ends the tour through finishGuide.
        if (target < 0) {
            finishGuide(preferences, anchors, scope, guideSeen, step, widgetsShown, settingsWasOpen, settingsOpen, settingsScroll, savedScroll);
            return;
        }
        // Widgets are hidden and the active anchor cleared before the step changes, so the new
        // step starts with no anchor pointed at; a target past the last step makes MainScreen's
        // current step null.
        setBoolState(widgetsShown, false);
        anchors.activeTarget.setValue(null);
        step.setIntValue(target);
    }

    /**
     * Ends the tour (finished or skipped): stores that the guide was seen, closes the settings card
     * unless it was open when the tour started, and gives the card back its scroll position.
     */
    public static void finishGuide(SharedPreferences preferences, NativeGuideAnchors anchors, CoroutineScope scope, MutableState guideSeen,
            MutableIntState step, MutableState widgetsShown, MutableState settingsWasOpen, MutableState settingsOpen, v.s0_2 settingsScroll,
            MutableIntState savedScroll) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        // step is set to -1 first, which MainScreen reads as no tour.
        step.setIntValue(-1);
        anchors.activeTarget.setValue(null);
        setBoolState(guideSeen, true);
        // The seen flag goes to both the state and preferences; apply updates the in-memory
        // preferences at once and writes to disk later.
        preferences.edit().putBoolean(GUIDE_SEEN, true).apply();
        setBoolState(widgetsShown, false);
        // settingsOpen takes whatever settingsWasOpen holds, so a card open at the tour's start
        // stays open and a closed one closes; settingsWasOpen itself is not reset.
        settingsOpen.setValue(settingsWasOpen.getValue());
        // ShellEffect 5 runs in scope with the card's scroll state and savedScroll, which
        // TourReplayAction filled from that scroll state before the tour.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ShellEffect(5, new Object[]{settingsScroll, savedScroll}, null));
    }

    public static void setBoolState(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    // The layout node prologue the rows, columns and boxes here share (closed with composer.p(true)).
    private static void node(P.o_2 composer, Object policy, b0.p_2 modifier) {
        // The hash is read before the node's other calls and compared below with the value the
        // composer holds.
        int hash = composer.P_3;
        P.j0_2 locals = composer.m();
        b0.p_2 materialized = b0.a_2.c(composer, modifier);
        composer.Z();
        if (composer.O) {
            composer.l(A0.h_2.b);
        } else {
            composer.j0();
        }
        P.b_2.y(composer, policy, A0.h_2.e);
        P.b_2.y(composer, locals, A0.h_2.d);
        // policy, locals and the materialized modifier each go to P.b_2.y with their own A0.h_2
        // member; the hash goes through A1.f0_2.s only when O is set or the held value differs.
        if (composer.O || !Intrinsics.areEqual(composer.L(), Integer.valueOf(hash))) {
            A1.f0_2.s(hash, composer, hash, A0.h_2.f);
        }
        P.b_2.y(composer, materialized, A0.h_2.c);
    }
}
