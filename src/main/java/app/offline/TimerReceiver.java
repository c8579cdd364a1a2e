/*
 * BroadcastReceiver whose kind sets the target's type. Kind 0 treats the target as the
 * FloatingTimerService and asks it to refresh on each broadcast; any other kind calls j on a
 * B0.b_2 target.
 */
package app.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ir.melvator.app.hybrid.FloatingTimerService;

import kotlin.jvm.internal.Intrinsics;

public final class TimerReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public TimerReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Object target = this.target;
        switch (kind) {
            case 0:
                // The null checks run only for kind 0; the other kind ignores context and intent.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                boolean running = FloatingTimerService.running;
                ((FloatingTimerService) target).refresh();
                return;
            default:
                ((B0.b_2) target).j();
                return;
        }
    }
}
