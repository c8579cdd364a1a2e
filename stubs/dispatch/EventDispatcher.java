// Stand-in for datatransport's Uploader: what it needs to send stored events.
package dispatch;

import java.util.concurrent.Executor;

/**
 * Holds the collaborators only; unlike datatransport's Uploader, it has no upload method.
 */
public final class EventDispatcher {
    public final Executor executor;
    public final backend.BackendRegistry backends;
    public final scheduling.WorkScheduler workScheduler;
    public final eventstore.EventStore eventStore;
    public final sync.SyncGuard guard;

    public EventDispatcher(Executor executor, backend.BackendRegistry backends, scheduling.WorkScheduler workScheduler,
                           eventstore.EventStore eventStore, sync.SyncGuard guard) {
        this.executor = executor;
        this.backends = backends;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
