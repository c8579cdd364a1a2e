// Stand-in for AndroidX emoji2's EmojiCompat (R8 name x1.i_2): a = the state lock, b = the init callbacks waiting
// for the load, c = the load state (0 loading, 1 succeeded, 2 failed, 3 default: no load asked), d = the main
// handler. Nothing configures or loads emoji fonts here, so the state stays 3.
package x1;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class i_2 {
    private static volatile i_2 instance;

    public final ReentrantReadWriteLock a = new ReentrantReadWriteLock();
    public final Set<Object> b = new LinkedHashSet<>();
    public int c = 3;
    public final Handler d = new Handler(Looper.getMainLooper());

    public static i_2 a() {
        if (instance == null) {
            synchronized (i_2.class) {
                // The instance is created on the first call here, while EmojiCompat.get throws
                // IllegalStateException if init has not run.
                if (instance == null) instance = new i_2();
            }
        }
        return instance;
    }

    public int c() {
        a.readLock().lock();
        try {
            return c;
        } finally {
            a.readLock().unlock();
        }
    }
}
