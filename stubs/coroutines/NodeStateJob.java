// Stand-in for Compose foundation's bring-into-view child job that scrolls this node's own content;
// with no layout there is nothing to scroll and the job ends at once.
package coroutines;

import kotlin.coroutines.Continuation;

public final class NodeStateJob extends bounds.BoundsObserver {
    public final BringIntoViewResponderNode node;
    public final Object request;

    public NodeStateJob(BringIntoViewResponderNode node, Object request, Continuation continuation) {
        super(null, null, continuation);
        this.node = node;
        this.request = request;
    }
}
