// Stand-in for AndroidX emoji2's EmojiCompat.ListenerDispatcher: tells each init callback the load
// outcome (state 2 = failed, with the error; any other = initialized). The callbacks here are Compose
// text's T0.g_2.
package g2;

import java.util.List;

public final class j_2 implements Runnable {
    private final List callbacks;
    private final int loadState;
    private final Throwable throwable;

    public j_2(List callbacks, int loadState, Throwable throwable) {
        this.callbacks = callbacks;
        this.loadState = loadState;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        for (Object callback : callbacks) {
            if (loadState != 2) {
                ((T0.g_2) callback).onInitialized();
            } else {
                ((T0.g_2) callback).onFailed(throwable);
            }
        }
    }
}
