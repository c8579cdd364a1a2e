// Stand-in for the Compose node a tap detector reports to.
package taps;

public class TapTarget {
}
