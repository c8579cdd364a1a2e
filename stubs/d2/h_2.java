// Stand-in for Play services' direct executor constant (runs each task on the calling thread).
package d2;

import java.util.concurrent.Executor;

public final class h_2 implements Executor {
    public static final h_2 f = new h_2();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
