// Stand-in for Compose UI's Density under a readable name; see X0.c_2.
package unit;

public class DensityScope extends X0.c_2 {
    public DensityScope(float density, float fontScale) {
        super(density, fontScale);
    }
}
