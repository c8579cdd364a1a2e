// Stand-in for Compose UI's DrawScope: a Density with a size (d, packed x/y floats) and a centre (v).
// Nothing is drawn: the draw calls do nothing.
package k0;

public class d_2 extends X0.c_2 {
    public final long size;

    public d_2(float density, float fontScale, long size) {
        super(density, fontScale);
        this.size = size;
    }

    public long d() {
        return size;
    }

    public long v() {
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2f;
        float y = Float.intBitsToFloat((int) (size & 0xffffffffL)) / 2f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** drawPath(path, color) */
    public void G(i0.f_2 path, long color) {
    }

    /** drawRoundRect(color, topLeft, size, cornerRadius, style) */
    public void m(long color, long topLeft, long size, long cornerRadius, h_2 style) {
    }

    /** drawCircle(brush, radius, center, alpha, style, defaults) */
    public static void K(d_2 scope, Object brush, float radius, long center, float alpha, h_2 style, int defaults) {
    }

    /** drawCircle(color, radius, center, style, defaults) */
    public static void s(d_2 scope, long color, float radius, long center, h_2 style, int defaults) {
    }

    /** drawArc(color, startAngle, sweepAngle, topLeft, size, style, defaults) */
    public static void u0(d_2 scope, long color, float startAngle, float sweepAngle, long topLeft, long size, h_2 style, int defaults) {
    }
}
