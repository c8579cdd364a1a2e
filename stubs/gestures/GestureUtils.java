// Stand-in for Compose UI's awaitEachGesture: runs the block for each gesture. No pointer events reach
// the stand-in, so no gesture starts and the call returns at once.
package gestures;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GestureUtils {
    public static Object forEachGesture(pointer.PointerScope scope, Object block, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
