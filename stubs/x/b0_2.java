// Stand-in for Compose foundation's Orientation.
package x;

public enum b0_2 {
    Vertical,
    Horizontal
}
