// Stand-in for Compose UI's DrawScope under a readable name; the same class as k0.d_2.
package drawing;

public class DrawScope extends k0.d_2 {
    public DrawScope(float density, float fontScale, long size) {
        super(density, fontScale, size);
    }

    public long getSize() {
        return d();
    }

    public float toPx(float dp) {
        return M(dp);
    }

    public static void drawCircleDefault(DrawScope scope, long color, float radius, long center, k0.h_2 style, int defaults) {
        k0.d_2.s(scope, color, radius, center, style, defaults);
    }

    /** drawLine(brush, start, end, strokeWidth, cap, defaults) */
    public static void drawLineDefault(DrawScope scope, graphics.LinearGradientBrush brush, long start, long end, float strokeWidth, float cap, int defaults) {
    }
}
