// Stand-in for Compose foundation's handwriting bounds (a = HandwritingBoundsVerticalOffset /
// HorizontalOffset padding of the stylus handwriting area, in dp).
package androidx.compose.foundation.text.handwriting;

public final class a_2 {
    public static final nodes.HandwritingArea a = new nodes.HandwritingArea(10, 40, 10, 40);
}
