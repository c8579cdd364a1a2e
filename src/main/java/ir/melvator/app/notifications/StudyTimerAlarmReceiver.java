/*
 * Handles a study timer alarm broadcast. It holds the broadcast open with goAsync, then hands the
 * session extra, the clamped target and the pending result to a SessionTimerTask on a new IO
 * coroutine scope.
 */
package ir.melvator.app.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class StudyTimerAlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        String stringExtra = intent.getStringExtra("session");
        // Without a session there is no work, so the pending result is finished at once to release
        // the broadcast.
        if (stringExtra == null) {
            pendingResult.finish();
        } else {
            // target is clamped to 300..10800; a missing extra reads as 0 and becomes 300.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionTimerTask(stringExtra, RangesKt.coerceIn(intent.getLongExtra("target", 0L), 300L, 10800L), pendingResult, null));
        }
    }
}
