// Stand-in for Compose UI text's ParagraphIntrinsics (widths, and whether fonts changed since).
package richtext;

public interface TextIntrinsics {
    float primaryWidth();

    float secondaryWidth();

    boolean needsRefresh();
}
