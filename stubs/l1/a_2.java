// Stand-in for AndroidX core's HandlerExecutor (R8 name l1.a_2): runs each task on the handler's thread.
package l1;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class a_2 implements Executor {
    public final Handler a;
    public final int kind;

    public a_2(Handler handler, int kind) {
        this.a = handler;
        this.kind = kind;
    }

    @Override public void execute(Runnable command) {
        if (!a.post(command)) {
            throw new RejectedExecutionException(a + " is shutting down");
        }
    }
}
