// Stand-in for Compose UI text's LineHeightStyle (alignment and trim as ints).
package style;

public final class LineHeightSpec {
    public final float alignment;
    public final int trim;

    public LineHeightSpec(float alignment, int trim) {
        this.alignment = alignment;
        this.trim = trim;
    }
}
