// Stand-in for a Compose gesture-detection coroutine body (see bounds.BoundsObserver).
package gestures;

import kotlin.coroutines.Continuation;

public class GestureLoop extends bounds.BoundsObserver {
    public final HandwritingState state;
    public final Object[] callbacks;

    public GestureLoop(HandwritingState state, pointer.PointerScope scope, bounds.GestureLatchLambda receipt,
                       callbacks.KeyAction keyAction, GestureStateLambda first, GestureStateLambda second,
                       callbacks.LatchAction latchAction, Continuation continuation) {
        super(scope, null, continuation);
        this.state = state;
        this.callbacks = new Object[] {receipt, keyAction, first, second, latchAction};
    }
}
