// Stand-in for Compose UI's SolidColor brush.
package i0;

public class J {
    public final long a;

    public J(long color) {
        this.a = color;
    }
}
