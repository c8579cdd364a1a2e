// Stand-in for Compose UI's FocusInvalidationManager (the pending target and event node sets).
package g0;

import java.util.concurrent.atomic.AtomicReference;

public class g_2 {
    /** A callback run once the invalidations are applied. */
    public interface Callback {
        void a();
    }

    public Callback b;
    public AtomicReference c = new AtomicReference();
    public r.J d = new r.J();
    public r.J e = new r.J();
    public boolean f;
}
