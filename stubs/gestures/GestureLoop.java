// Stand-in for Compose foundation's coroutine block of the stylus handwriting gesture loop, handed
// to coroutineScope: no pointer events arrive here, so it completes at once.
package gestures;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GestureLoop implements Function2<Object, Object, Object> {
    public GestureLoop(HandwritingState state, pointer.PointerScope scope, bounds.FetchSyncReceiptTask onStart,
            callbacks.KeyAction onMove, FocusHostView onFocus, FocusHostView onBlur, callbacks.LatchAction onEnd,
            Object continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
