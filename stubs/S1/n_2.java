// Stand-in for Play services' main-thread executor (the type of TaskExecutors.MAIN_THREAD).
package S1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class n_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
