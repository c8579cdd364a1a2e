// Stand-in for Compose UI's Alignment.Vertical (a bias, -1 top .. 1 bottom).
package b0;

public class g_2 {
    public final float bias;

    public g_2(float bias) {
        this.bias = bias;
    }
}
