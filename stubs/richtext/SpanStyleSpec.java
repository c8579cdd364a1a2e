// Stand-in for Compose UI text's SpanStyle (colour and font size as packed values; 16 / 0 = unspecified).
package richtext;

public final class SpanStyleSpec {
    public final long color;
    public final long fontSize;

    public SpanStyleSpec(long color, long fontSize) {
        this.color = color;
        this.fontSize = fontSize;
    }

    public SpanStyleSpec() {
        this(16L, 0L);
    }
}
