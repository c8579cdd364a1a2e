// Stand-in for Compose UI text's PlatformParagraphStyle (includeFontPadding).
package richtext;

public final class PlatformParagraphSpec {
    public final boolean includeFontPadding;

    public PlatformParagraphSpec(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
    }
}
