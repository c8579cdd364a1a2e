/*
 * Runs one Compose effect body per instance and picks its suspend function by an integer kind,
 * passing that function the captured argument array. The coroutine runtime first calls create,
 * then invoke, which starts invokeSuspend. The instance then either finishes at once or suspends
 * and is resumed a single time.
 */
package app.shell;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.content.SharedPreferences;

import app.offline.GuideTarget;
import app.offline.HybridUiState;
import app.offline.HybridViewModel;
import app.offline.NativeGuideAnchors;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The screen's effect bodies (LaunchedEffect blocks and launched jobs), chosen by kind; each runs
 * one of the suspend functions of the shell's .kt files with the captured values:
 * 0 clear the notice after a while, 1 start the guide on first launch, 2 lock the orientation for
 * a full-screen modal, 3 show the popup's hint later, 4 scroll the widgets page to its top,
 * 5 restore the settings card's scroll position, 6 bring a guide target into view and point at it,
 * 7 read the offline timer's open and finished sessions again, 8 show in-app notifications as the notice,
 * 9 tick the offline session's clock while it runs, 10 tick the site timer's clock while it is shown.
 */
public final class ShellEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the switch branch. Kind 6 has no case of its own, so it and any other unlisted
     * number run the default branch.
     */
    public final int kind;
    // The captured values, in the order the kind's function takes them.
    public final Object[] values;
    /**
     * State-machine step: 0 means not yet started, and 1 means the delegated function has been
     * called and this resumption only has to finish.
     */
    public int label;

    public ShellEffect(int kind, Object[] values, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.values = values;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance whose label starts at 0, so each launch runs from the beginning.
        // The scope argument is not stored, and the same values array reference is handed on.
        return new ShellEffect(this.kind, this.values, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke gets its own instance through create, so repeated launches never share a
        // label.
        return ((ShellEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // On resumption the delegated function has already completed. Any failure it produced is
        // rethrown here; otherwise the effect ends with Unit and the callee's return value is
        // dropped.
        if (this.label != 0) {
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        // The label is set before the call so that a resume after suspension takes the branch
        // above instead of calling the function again.
        this.label = 1;
        // The casts rely on the array order listed for each kind. A wrong type throws
        // ClassCastException, and a null where a Boolean is unboxed throws NullPointerException.
        Object[] v = this.values;
        Object outcome;
        switch (this.kind) {
            case 0:
                outcome = app.offline.ResetTimeoutCoroutineKt.resetTimeout((HybridUiState) v[0], (HybridViewModel) v[1], this);
                break;
            case 1:
                outcome = app.offline.GuideAutoStartCoroutineKt.autoStartGuide((HybridUiState) v[0], ((Boolean) v[1]).booleanValue(),
                        (P.d0_2) v[2], (MutableState) v[3], (MutableState) v[4], (v.s0_2) v[5], (MutableState) v[6], (P.d0_2) v[7], (MutableState) v[8],
                        (NativeGuideAnchors) v[9], (SharedPreferences) v[10], (CoroutineScope) v[11], (MutableState) v[12], this);
                break;
            case 2:
                outcome = app.offline.OrientationLockCoroutineKt.orientationLock((Activity) v[0], ((Boolean) v[1]).booleanValue(),
                        (HybridUiState) v[2], (MutableState) v[3], (MutableState) v[4], this);
                break;
            case 3:
                outcome = app.offline.DelayedFlagCoroutineKt.delayedFlag((MutableState) v[0], this);
                break;
            case 4:
                outcome = app.offline.WidgetsScrollResetCoroutineKt.scrollWidgetsToTop((v.s0_2) v[0], (MutableState) v[1], this);
                break;
            case 5:
                outcome = new app.offline.ScrollRestoreJob((v.s0_2) v[0], (P.d0_2) v[1]).run(this);
                break;
            case 7:
                outcome = new app.offline.LoadResultJob((String) v[0], (app.offline.SessionRepository) v[1], (MutableState) v[2], (MutableState) v[3],
                        (MutableState) v[4], (MutableState) v[5]).run(this);
                break;
            case 8:
                outcome = app.offline.InAppNoticeCoroutineKt.inAppNotices((app.notify.AppNotifier) v[0], (HybridViewModel) v[1], this);
                break;
            case 9:
                outcome = new app.offline.PollingCounterJob((MutableState) v[0], (P.e0_2) v[1]).run(this);
                break;
            case 10:
                outcome = new app.offline.CounterTickJob((org.json.JSONObject) v[0], (P.e0_2) v[1]).run(this);
                break;
            default:
                outcome = app.offline.GuideRevealCoroutineKt.revealGuideTarget((GuideTarget) v[0], (GuideTarget) v[1], (NativeGuideAnchors) v[2],
                        (coroutines.CoroutineGate) v[3], this);
                break;
        }
        // The suspension marker is passed up so the runtime resumes this instance later with label
        // 1. Any other outcome finishes immediately as Unit.
        return outcome == suspended ? suspended : Unit.INSTANCE;
    }
}
