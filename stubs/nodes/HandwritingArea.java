// Stand-in for Compose foundation's handwriting touch-bounds expansion in Dp (left, top, right, bottom).
package nodes;

public final class HandwritingArea {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public HandwritingArea(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
