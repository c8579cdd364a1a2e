// Stand-in for the Compose foundation lambda R8 put in B0.q1_2 (kind 1): the rect a bring-into-view
// request asks to show, recomputed on each call as the child's rect in the responder node's own
// coordinates (null once the node or the child is no longer attached).
package B0;

import kotlin.jvm.functions.Function0;

public final class q1_2 implements Function0 {
    public final int kind;
    private final coroutines.BringIntoViewResponderNode node;
    private final A0.l0_2 coordinates;
    private final A0.K rect;

    public q1_2(coroutines.BringIntoViewResponderNode node, A0.l0_2 coordinates, A0.K rect, int kind) {
        this.kind = kind;
        this.node = node;
        this.coordinates = coordinates;
        this.rect = rect;
    }

    @Override
    public Object invoke() {
        return coroutines.BringIntoViewResponderNode.rectInNode(node, coordinates, rect);
    }
}
