// Stand-in for datatransport's SynchronizationGuard: runs a critical section and returns its result.
package Z1;

public interface h_2 {
    Object g(CriticalSection section);

    interface CriticalSection {
        Object execute();
    }
}
