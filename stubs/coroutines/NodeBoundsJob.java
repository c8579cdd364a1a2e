// Stand-in for Compose foundation's bring-into-view child job that asks the parent responder to show
// the rect. There is no layout, so there is no parent to ask and the job ends at once.
package coroutines;

import kotlin.coroutines.Continuation;

public final class NodeBoundsJob extends bounds.BoundsObserver {
    public final BringIntoViewResponderNode node;
    public final A0.l0_2 coordinates;
    public final A0.K rectProvider;

    public NodeBoundsJob(BringIntoViewResponderNode node, A0.l0_2 coordinates, A0.K rectProvider, Continuation continuation) {
        super(null, null, continuation);
        this.node = node;
        this.coordinates = coordinates;
        this.rectProvider = rectProvider;
    }
}
