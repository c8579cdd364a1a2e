// Stand-in for Compose foundation's SelectionAdjustment (how a text selection snaps; type only).
package B0;

public interface p1_2 {
}
