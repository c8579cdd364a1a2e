// Stand-in for AndroidX emoji2's FontRequestMetadataLoader (R8 name x1.p_2): d = the lock, f = the executor,
// a(callback) = load, which keeps the callback until a font provider answers (no provider is installed here).
package x1;

import java.util.concurrent.ThreadPoolExecutor;

public final class p_2 {
    public final Object d = new Object();
    public ThreadPoolExecutor f;
    public k_2 e;

    public void a(k_2 callback) {
        synchronized (d) {
            // No font fetch is started here, unlike emoji2's loader.
            e = callback;
        }
    }
}
