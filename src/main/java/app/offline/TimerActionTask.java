/*
 * Function0 for floating timer overlay actions, keyed by kind. It changes the service's expanded
 * and confirmingStop flags and redraws the overlay from the same JSON payload. Kind 0 collapses
 * the overlay. Kind 1 is a two-step stop that ends the personal session through the service's
 * timer store. The default either cancels an armed stop or opens the app on the personal study
 * timer route. Every kind returns Unit.
 */
package app.offline;

import android.content.Intent;
import android.widget.Toast;

import ir.melvator.app.MainActivity;
import ir.melvator.app.hybrid.FloatingTimerService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class TimerActionTask implements Function0 {
    public final int kind;
    public final FloatingTimerService service;
    public final JSONObject payload;

    public TimerActionTask(FloatingTimerService service, JSONObject payload, int kind) {
        this.kind = kind;
        this.service = service;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        JSONObject payload = this.payload;
        FloatingTimerService s = this.service;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Collapsing also clears any armed stop, so the next stop tap starts from the
                // unarmed step.
                s.expanded = false;
                s.confirmingStop = false;
                s.showOverlay(payload);
                return unit;
            case 1:
                if (!s.confirmingStop) {
                    // The first tap only arms the stop button for ten seconds.
                    s.confirmingStop = true;
                    // The deadline is wall-clock milliseconds: a tap at 1,000,000 sets it to
                    // 1,010,000. This code only sets it; confirmingStop alone decides which path
                    // the next tap takes.
                    s.stopDeadline = System.currentTimeMillis() + 10000;
                    s.showOverlay(payload);
                } else {
                    ActiveSessionStore timerStore = s.timerRepository;
                    if (timerStore != null) {
                        // optString returns an empty string when sessionId is missing, so
                        // endPersonalSession receives an empty string rather than null.
                        String sessionId = payload.optString("sessionId");
                        Intrinsics.checkNotNullExpressionValue(sessionId, "optString(...)");
                        // On success the timer is stopped after the toast; on failure
                        // confirmingStop stays true, so a further tap tries the stop again.
                        if (timerStore.endPersonalSession(sessionId)) {
                            Toast.makeText(s,
                                    "\u067e\u0627\u06cc\u0627\u0646 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u061b \u0628\u0627 \u0628\u0627\u0632\u06a9\u0631\u062f\u0646 \u0627\u067e \u062f\u0631 \u062d\u0633\u0627\u0628\u062a \u0647\u0645 \u062b\u0628\u062a \u0645\u06cc\u200c\u0634\u0648\u062f.",
                                    1).show();
                            s.stopTimer();
                        } else {
                            Toast.makeText(s,
                                    "\u067e\u0627\u06cc\u0627\u0646 \u062c\u0644\u0633\u0647 \u0630\u062e\u06cc\u0631\u0647 \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646 \u06cc\u0627 \u0627\u067e \u0631\u0627 \u0628\u0627\u0632 \u06a9\u0646.",
                                    1).show();
                        }
                    } else {
                        // This branch means the service's timerRepository store was never assigned. The
                        // action then throws instead of silently doing nothing.
                        Intrinsics.throwUninitializedPropertyAccessException("timerRepository");
                        throw null;
                    }
                }
                return unit;
            default:
                // While a stop is armed, this action cancels it and redraws instead of opening the
                // app.
                if (s.confirmingStop) {
                    s.confirmingStop = false;
                    s.showOverlay(payload);
                } else {
                    // The overlay is removed before the launch, and the launch result decides
                    // whether it comes back.
                    s.removeOverlay();
                    Object outcome;
                    try {
                        boolean running = FloatingTimerService.running;
                        Intent intent = new Intent(s, MainActivity.class)
                                .putExtra("destination", "/study-timer#personal").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
                        s.startActivity(intent);
                        outcome = unit;
                    } catch (Throwable th) {
                        // Any Throwable from building or starting the intent is kept as a failed
                        // Result rather than propagated.
                        outcome = kotlin.ResultKt.createFailure(th);
                    }
                    // Bring the overlay back if the app could not be opened.
                    if ((outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null) != null) {
                        s.refresh();
                    }
                }
                return unit;
        }
    }
}
