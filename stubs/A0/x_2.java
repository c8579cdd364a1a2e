// Stand-in for Compose UI's LayoutAwareModifierNode (e0 = onPlaced).
package A0;

public interface x_2 {
    default void e0(y0.p_2 coordinates) {
    }
}
