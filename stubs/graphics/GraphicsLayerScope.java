// Stand-in for Compose UI's GraphicsLayerScope under a readable name; the same class as i0.E_2.
package graphics;

public class GraphicsLayerScope extends i0.E_2 {
    public void setAlpha(float alpha) {
        a(alpha);
    }
}
