// Stand-in for Compose foundation's RoundedCornerShape (corner radius in dp; 50% for a circle).
package D;

public final class d_2 {
    public final float a;
    public final int b;

    public d_2(float radius, int percent) {
        this.a = radius;
        this.b = percent;
    }
}
