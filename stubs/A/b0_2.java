// Stand-in for Compose foundation's WindowInsets (c = getBottom(density) in px; no window insets here).
package A;

public class b0_2 {
    public int a;

    public int c(X0.c_2 density) {
        return a;
    }
}
