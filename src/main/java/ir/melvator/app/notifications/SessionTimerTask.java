/*
 * Runs when a timed study session's alarm fires, as a coroutine body that create copies with the
 * session id, target length and PendingResult. invokeSuspend looks up the running personal timer
 * in ActiveSessionStore. It posts the end notification only if that timer's sessionId matches this
 * one, so an alarm for a session that was stopped or replaced posts nothing.
 */
package ir.melvator.app.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.AppServices;
import app.notify.AppNotifier;
import app.notify.NotificationCategory;
import app.notify.NotificationData;
import app.offline.ActiveSessionStore;

import org.json.JSONObject;

/**
 * The end of a timed study session (StudyTimerAlarmReceiver): when the session is still the
 * running personal timer, the end notification is posted on study_timer. The broadcast's
 * PendingResult is finished either way.
 */
public final class SessionTimerTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String sessionId;
    public final long targetSeconds;
    /**
     * Must be finished exactly once, and only invokeSuspend does so.
     */
    public final BroadcastReceiver.PendingResult pendingResult;

    public SessionTimerTask(String sessionId, long targetSeconds, BroadcastReceiver.PendingResult pendingResult, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sessionId = sessionId;
        this.targetSeconds = targetSeconds;
        this.pendingResult = pendingResult;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionTimerTask) this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SessionTimerTask(this.sessionId, this.targetSeconds, this.pendingResult, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        try {
            AppNotifier notifier = AppServices.notifier;
            JSONObject timer = new ActiveSessionStore((Context) notifier.context).findRunningPersonalTimer();
            // optString gives an empty string when sessionId is missing, and that never equals a
            // real session id.
            if (timer != null && kotlin.jvm.internal.Intrinsics.areEqual(timer.optString("sessionId"), this.sessionId)) {
                // One notification per session: the key dedupes a repeated alarm.
                notifier.notifyIfNeeded(new NotificationData("timer:" + this.sessionId,
                        "پایان جلسهٔ زمان‌دار",
                        "جلسهٔ " + (this.targetSeconds / 60) + " دقیقه‌ای مطالعه تمام شد.",
                        "/study-timer", NotificationCategory.Timer, 0, null), AppServices.inForeground > 0);
            }
        } finally {
            // In finally, so the broadcast is released even when the lookup or the post throws.
            this.pendingResult.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
