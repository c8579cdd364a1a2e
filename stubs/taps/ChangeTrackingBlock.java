// Stand-in for a Compose per-gesture block (see bounds.BoundsObserver).
package taps;

import kotlin.coroutines.Continuation;

public class ChangeTrackingBlock extends bounds.BoundsObserver {
    public final ChangeTracker tracker;

    public ChangeTrackingBlock(ChangeTracker tracker, Continuation continuation) {
        super(null, null, continuation);
        this.tracker = tracker;
    }
}
