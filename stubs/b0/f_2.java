// Stand-in for Compose UI's Alignment.Horizontal (a bias, -1 start .. 1 end).
package b0;

public class f_2 {
    public final float bias;

    public f_2(float bias) {
        this.bias = bias;
    }
}
