// Not a library class: part of the Compose runtime stand-in. The MonotonicFrameClock (the real
// androidx.compose.runtime interface) in the scope LaunchedEffects run in, so withFrameNanos
// returns: a frame comes 16 ms later on the main looper, at SystemClock.uptimeMillis() in nanos.
package runtime;

import android.os.Handler;
import android.os.SystemClock;
import androidx.compose.runtime.MonotonicFrameClock;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class FrameClock extends AbstractCoroutineContextElement implements MonotonicFrameClock {
    private final Handler handler;

    public FrameClock(Handler handler) {
        super(MonotonicFrameClock.Key);
        this.handler = handler;
    }

    @Override
    public Object withFrameNanos(Function1 onFrame, Continuation continuation) {
        CancellableContinuationImpl waiter = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        waiter.initCancellability();
        Runnable frame = () -> {
            Object result;
            try {
                result = onFrame.invoke(SystemClock.uptimeMillis() * 1_000_000L);
            } catch (Throwable t) {
                result = ResultKt.createFailure(t);
            }
            waiter.resumeWith(result);
        };
        // A fixed 16 ms delay replaces the Choreographer vsync callback that Compose's Android
        // frame clock waits on, so frame times are uptime in whole milliseconds.
        handler.postDelayed(frame, 16);
        waiter.invokeOnCancellation(cause -> {
            handler.removeCallbacks(frame);
            return Unit.INSTANCE;
        });
        return waiter.getResult();
    }
}
