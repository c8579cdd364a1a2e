// Stand-in for Compose UI's GraphicsLayerScope (a = alpha, i = scaleX, j = scaleY): records the values.
package i0;

public class E_2 {
    public float alpha = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;

    public void a(float alpha) {
        this.alpha = alpha;
    }

    public void i(float scaleX) {
        this.scaleX = scaleX;
    }

    public void j(float scaleY) {
        this.scaleY = scaleY;
    }
}
