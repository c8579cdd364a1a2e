// Stand-in for Compose UI text's ParagraphIntrinsicInfo (intrinsics, start and end in the full text).
package richtext;

public final class ParagraphEntry {
    public final platform.ParagraphMeasurer intrinsics;
    public final int start;
    public final int end;

    public ParagraphEntry(platform.ParagraphMeasurer intrinsics, int start, int end) {
        this.intrinsics = intrinsics;
        this.start = start;
        this.end = end;
    }
}
