// Stand-in for the AndroidX core font-request Callable lambdas R8 grouped in m1.d_2 (the work a
// RequestExecutor reply runnable runs off the main thread).
package m1;

import java.util.concurrent.Callable;

public interface d_2 extends Callable<Object> {
}
