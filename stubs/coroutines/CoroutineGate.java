// Stand-in for Compose foundation's BringIntoViewRequester as Kotlin code calls it (requester(rect)).
package coroutines;

import kotlin.jvm.functions.Function1;

public interface CoroutineGate extends Function1<h0.c_2, Object> {
}
