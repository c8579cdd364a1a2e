// Stand-in for Compose UI's Density under a readable name (toPixels = roundToPx); see X0.c_2.
package units;

public class DensityScope extends X0.c_2 {
    public DensityScope(float density, float fontScale) {
        super(density, fontScale);
    }

    public int toPixels(float dp) {
        return roundToPx(dp);
    }
}
