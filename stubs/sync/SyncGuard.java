// Stand-in for datatransport's SynchronizationGuard as the uploader receives it.
package sync;

public interface SyncGuard extends Z1.h_2 {
}
