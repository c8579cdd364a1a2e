// Stand-in for Compose foundation's tap-gesture node (the target of the tap gesture loop).
package taps;

public class TapTarget {
}
