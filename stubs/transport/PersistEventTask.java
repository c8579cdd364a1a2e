// Stand-in for datatransport's R8 lambda that stores an event and schedules its upload (kind 1).
package transport;

public final class PersistEventTask implements Z1.h_2.CriticalSection {
    public final X1.a_2 scheduler;
    public final S1.i_2 context;
    public final S1.h_2 event;
    public final int kind;

    public PersistEventTask(X1.a_2 scheduler, S1.i_2 context, S1.h_2 event, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("unknown kind " + kind);
        }
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        scheduler.e.a(context, event);
        scheduler.b.a(context, 1);
        return null;
    }
}
