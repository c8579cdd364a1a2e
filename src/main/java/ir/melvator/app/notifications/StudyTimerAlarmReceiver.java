package ir.melvator.app.notifications;

import D3.x_2;

import K3.d_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import n2.a_2;

import t1.e_2;

import kotlin.jvm.internal.Intrinsics;

import push.SessionTimerTask;

public final class StudyTimerAlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // goAsync keeps the broadcast alive past onReceive, and SessionTimerTask receives
        // pendingResult. Without a session extra, it is finished at once.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        String stringExtra = intent.getStringExtra("session");
        if (stringExtra == null) {
            pendingResult.finish();
        } else {
            // The target extra defaults to 0 and is passed along with the bounds 300 and 10800.
            x_2.r(x_2.a(a_2.A(x_2.b(), d_2.g)), null, new SessionTimerTask(stringExtra, e_2.d(intent.getLongExtra("target", 0L), 300L, 10800L), pendingResult, null), 3);
        }
    }
}
