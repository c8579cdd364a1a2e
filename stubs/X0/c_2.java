// Stand-in for Compose UI's Density (M = toPx, o = fontScale, p0 = toDp(px), k0 = toDp(int px)).
// This is the one Density implementation; units.DensityScope, unit.DensityScope and measure.ScaleInfo
// extend it.
package X0;

public class c_2 {
    public final float density;
    public final float fontScale;

    public c_2(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    /** Density.getFontScale */
    public float o() {
        return fontScale;
    }

    /** Dp.toPx */
    public float M(float dp) {
        return dp * density;
    }

    /** px (Float).toDp */
    public float p0(float px) {
        return px / density;
    }

    /** px (Int).toDp */
    public float k0(int px) {
        return px / density;
    }

    /** Dp.roundToPx */
    public int roundToPx(float dp) {
        float px = M(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }
}
