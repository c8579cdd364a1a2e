package ir.melvator.app.hybrid;

import app.offline.ActiveSessionStore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Queues the stop of the personal session named by the broadcast; shows a toast when the active
 * session store could not save it.
 */
public final class PersonalTimerStopReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String sessionId = intent.getStringExtra("sessionId");
        // With no sessionId extra, nothing is checked and no toast is shown.
        if (sessionId != null && !new ActiveSessionStore(context).endPersonalSession(sessionId)) {
            Toast.makeText(context, "\u067e\u0627\u06cc\u0627\u0646 \u062c\u0644\u0633\u0647 \u0630\u062e\u06cc\u0631\u0647 \u0646\u0634\u062f\u061b \u0627\u067e \u0631\u0627 \u0628\u0627\u0632 \u06a9\u0646 \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646.", 1).show();
        }
    }
}
