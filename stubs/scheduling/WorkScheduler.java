// Stand-in for datatransport's WorkScheduler (a = schedule an upload for the context, attempt n).
package scheduling;

public interface WorkScheduler {
    void a(S1.i_2 context, int attempt);
}
