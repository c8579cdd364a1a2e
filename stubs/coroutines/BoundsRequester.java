// Stand-in for Compose foundation's BringIntoViewRequesterImpl (request = bringIntoView(rect)). No
// responder is attached in the stand-in, so a request completes at once.
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class BoundsRequester implements CoroutineGate {
    public Object request(h0.c_2 rect, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(h0.c_2 rect) {
        return Unit.INSTANCE;
    }
}
