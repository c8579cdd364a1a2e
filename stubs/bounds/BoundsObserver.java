// Stand-in for a Compose coroutine block that follows the pointer over a node's bounds (kind 1 of
// the pointer handler), handed to coroutineScope: no pointer events arrive here, so it completes at once.
package bounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundsObserver implements Function2<Object, Object, Object> {
    public BoundsObserver(pointer.PointerScope scope, bounds.BoundsHolder holder, Object continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
