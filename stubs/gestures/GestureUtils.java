// Stand-in for Compose foundation's ForEachGestureKt.awaitEachGesture(scope, block): no pointer
// events arrive here, so it returns at once.
package gestures;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GestureUtils {
    public static Object forEachGesture(pointer.PointerScope scope, Object block, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
