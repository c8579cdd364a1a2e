// Stand-in for an R8-merged Compose tap lambda (its target).
package taps;

import kotlin.coroutines.Continuation;

public final class TapTracker {
    public final TapTarget target;

    public TapTracker(TapTarget target, Continuation continuation) {
        this.target = target;
    }
}
