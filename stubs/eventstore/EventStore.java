// Stand-in for datatransport's EventStore (a = persist an event for its transport context).
package eventstore;

public interface EventStore {
    void a(S1.i_2 context, S1.h_2 event);
}
