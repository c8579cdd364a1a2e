/*
 * Immutable value pairing a vertical top and height with a highlight flag; two placements are
 * equal only when all three fields match.
 */
package app.offline;

public final class GuidePlacement {
    public final float top;
    public final float height;
    public final boolean highlight;

    public GuidePlacement(float top, float height, boolean highlight) {
        this.top = top;
        this.height = height;
        this.highlight = highlight;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof GuidePlacement) {
                GuidePlacement placement = (GuidePlacement)object;
                // The floats are compared with Float.compare, so NaN values match each other while
                // 0.0 and -0.0 do not, consistent with hashCode.
                if (Float.compare(top, placement.top) == 0 && Float.compare(height, placement.height) == 0 && highlight == placement.highlight) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from top's hash times 31, combined with height through A1.f0_2.b, plus the hash of
        // highlight.
        return Boolean.hashCode(this.highlight) + A1.f0_2.b(this.height, Float.hashCode(top) * 31, 31);
    }

    @Override
    public final String toString() {
        return "GuidePlacement(top=" + top + ", height=" + height + ", highlight=" + highlight + ")";
    }
}
