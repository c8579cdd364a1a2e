// Stand-in for AndroidX concurrent's AbstractResolvableFuture: value = the outcome (null while pending;
// a c1.c_2 for a failure). j = the atomic helper (j(future, expect, update) = compare-and-set the
// value); c(future) = complete it, waking the threads waiting on it.
package c1;

public abstract class h_2 {
    public volatile Object value;

    public static final AtomicHelper j = new AtomicHelper();

    public static final class AtomicHelper {
        public boolean j(h_2 future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }

    public static void c(h_2 future) {
        synchronized (future) {
            // Only waiting threads are woken; no listeners run here, unlike AndroidX, whose
            // completion also runs added listeners.
            future.notifyAll();
        }
    }
}
