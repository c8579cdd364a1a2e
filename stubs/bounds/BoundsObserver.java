// Stand-in for a Compose UI pointer-input coroutine body (a suspend lambda over the pointer scope).
// No pointer events reach the stand-in, so the body has nothing to wait for and ends at once.
package bounds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public class BoundsObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final pointer.PointerScope scope;
    public final BoundsHolder holder;

    public BoundsObserver(pointer.PointerScope scope, BoundsHolder holder, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
