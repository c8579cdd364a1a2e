// Stand-in for a Compose tap-detection coroutine body (see bounds.BoundsObserver).
package gestures;

import kotlin.coroutines.Continuation;

public class PointerLoop extends bounds.BoundsObserver {
    public final taps.TapTracker tracker;
    public final pointer.PointerAction action;
    public final ScopeHolder holder;

    public PointerLoop(pointer.PointerScope scope, taps.TapTracker tracker, pointer.PointerAction action,
                       ScopeHolder holder, Continuation continuation) {
        super(scope, null, continuation);
        this.tracker = tracker;
        this.action = action;
        this.holder = holder;
    }
}
