// Stand-in for Compose UI's Density under a readable name; see X0.c_2.
package measure;

public class ScaleInfo extends X0.c_2 {
    public ScaleInfo(float density, float fontScale) {
        super(density, fontScale);
    }
}
