// Stand-in for Compose foundation's coroutine block of FocusableNode (bring the focused node into
// view); there is no view to scroll, so it completes at once.
package v;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class J implements Function2<Object, Object, Object> {
    public final K a;

    public J(K node, Object continuation) {
        this.a = node;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
