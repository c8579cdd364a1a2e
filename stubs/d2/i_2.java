// Stand-in for Play services' R8 lambda that counts a latch down when a task completes.
package d2;

import java.util.concurrent.CountDownLatch;

public final class i_2 implements x2.OnCompleteListener {
    public final CountDownLatch latch;

    public i_2(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onComplete(x2.n_2 task) {
        latch.countDown();
    }
}
