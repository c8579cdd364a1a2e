// Stand-in for AndroidX emoji2's loader callback wrapper (R8 name x1.k_2): the metadata loader callback and the
// executor it loads on.
package x1;

import java.util.concurrent.ThreadPoolExecutor;

public final class k_2 {
    public final Object a;
    public final ThreadPoolExecutor b;

    public k_2(Object loaderCallback, ThreadPoolExecutor executor) {
        this.a = loaderCallback;
        this.b = executor;
    }
}
