// Stand-in for Compose foundation's BringIntoViewRequesterKt (a = Modifier.bringIntoViewRequester(requester)).
// Nothing is laid out, so the requester is kept in the chain.
package x;

public final class h_2 {
    public static b0.p_2 a(b0.p_2 modifier, coroutines.CoroutineGate requester) {
        return modifier.d(new b0.p_2.Element("bringIntoViewRequester", requester));
    }
}
