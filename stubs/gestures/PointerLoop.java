// Stand-in for Compose foundation's coroutine block of detectTapGestures, handed to
// coroutineScope: no pointer events arrive here, so it completes at once.
package gestures;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PointerLoop implements Function2<Object, Object, Object> {
    public PointerLoop(pointer.PointerScope scope, taps.TapTracker tracker, pointer.PointerAction onTap,
            ScopeHolder pressScope, Object continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
