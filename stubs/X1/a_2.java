// Stand-in for datatransport's DefaultScheduler: backend registry, event store and work scheduler.
package X1;

import java.util.logging.Logger;

public final class a_2 {
    public static final Logger f = Logger.getLogger("DefaultScheduler");
    public final backend.BackendRegistry c;
    public final a2.c_2 e;
    public final scheduling.WorkScheduler b;

    /**
     * Only stores the three parts; datatransport's DefaultScheduler also takes an executor and a
     * synchronization guard, and schedules events.
     */
    public a_2(backend.BackendRegistry backends, a2.c_2 eventStore, scheduling.WorkScheduler workScheduler) {
        this.c = backends;
        this.e = eventStore;
        this.b = workScheduler;
    }
}
