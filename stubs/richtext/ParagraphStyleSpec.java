// Stand-in for Compose UI text's ParagraphStyle. Unset ints are Integer.MIN_VALUE, an unset line
// height is a TextUnit with unit type 0 (bits 32..39), unset objects are null. merge: the other
// style's set values win.
package richtext;

import style.IndentSpec;
import style.LineHeightSpec;
import style.MotionSpec;

public final class ParagraphStyleSpec {
    public static final int UNSET = Integer.MIN_VALUE;
    public static final long UNSET_LINE_HEIGHT = 0x7fc00000L;

    public final int alignment;
    public final int direction;
    public final long lineHeight;
    public final IndentSpec indent;
    public final PlatformParagraphSpec platformStyle;
    public final LineHeightSpec lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final MotionSpec motion;

    public ParagraphStyleSpec(int alignment, int direction, long lineHeight, IndentSpec indent,
                              PlatformParagraphSpec platformStyle, LineHeightSpec lineHeightStyle, int lineBreak,
                              int hyphens, MotionSpec motion) {
        this.alignment = alignment;
        this.direction = direction;
        this.lineHeight = lineHeight;
        this.indent = indent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.motion = motion;
    }

    /** Nothing set. */
    public ParagraphStyleSpec() {
        this(UNSET, UNSET, UNSET_LINE_HEIGHT, null, null, null, UNSET, UNSET, null);
    }

    private static boolean lineHeightSet(long textUnit) {
        return (textUnit & 0xff00000000L) != 0;
    }

    public ParagraphStyleSpec merge(ParagraphStyleSpec other) {
        if (other == null) return this;
        return new ParagraphStyleSpec(
                other.alignment != UNSET ? other.alignment : alignment,
                other.direction != UNSET ? other.direction : direction,
                lineHeightSet(other.lineHeight) ? other.lineHeight : lineHeight,
                other.indent != null ? other.indent : indent,
                other.platformStyle != null ? other.platformStyle : platformStyle,
                other.lineHeightStyle != null ? other.lineHeightStyle : lineHeightStyle,
                other.lineBreak != UNSET ? other.lineBreak : lineBreak,
                other.hyphens != UNSET ? other.hyphens : hyphens,
                other.motion != null ? other.motion : motion);
    }
}
