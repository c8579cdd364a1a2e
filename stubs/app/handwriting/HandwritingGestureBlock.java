// Stand-in for Compose foundation's stylus-handwriting detector block (one run per gesture; see
// bounds.BoundsObserver: no pointer events reach the stand-in).
package app.handwriting;

import kotlin.coroutines.Continuation;

public final class HandwritingGestureBlock extends bounds.BoundsObserver {
    public final HandwritingModifierNode node;

    public HandwritingGestureBlock(HandwritingModifierNode node, Continuation continuation) {
        super(null, null, continuation);
        this.node = node;
    }
}
