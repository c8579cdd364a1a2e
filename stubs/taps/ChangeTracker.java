// Stand-in for the Compose node a pointer-change block reports to.
package taps;

public class ChangeTracker {
}
