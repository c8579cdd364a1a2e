// Stand-in for Firebase's EnhancedIntentService (base of FirebaseMessagingService): each start
// intent is handled by processIntent on one worker thread; the service stops when none is left.
package transport;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class EnhancedIntentService extends Service {
    /** The intent worker; submit an empty task and wait on it to let delivered intents finish. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Intent-Handle");
        thread.setDaemon(true);
        return thread;
    });
    private int lastStartId;
    private int running;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding gives no binder here, while Firebase's EnhancedIntentService returns an in-app
        // binder that delivers intents to the service.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            lastStartId = startId;
            running++;
        }
        if (intent == null) {
            finished();
            return START_NOT_STICKY;
        }
        x2.h_2 completion = new x2.h_2();
        completion.a.a(d2.h_2.f, task -> finished());
        executor.execute(new BackgroundTask(this, intent, completion, 0));
        return START_REDELIVER_INTENT;
    }

    private void finished() {
        synchronized (this) {
            if (--running == 0) {
                stopSelfResult(lastStartId);
            }
        }
    }

    public abstract void processIntent(Intent intent);

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
