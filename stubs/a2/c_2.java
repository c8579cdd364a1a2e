// Stand-in for datatransport's SQLiteEventStore: the event store that is also the synchronization guard.
package a2;

public abstract class c_2 implements Z1.h_2, eventstore.EventStore {
}
