// Stand-in for Compose UI text's TextStyle (its span and paragraph parts).
package richtext;

public final class TextStyleSpec {
    public static final TextStyleSpec DEFAULT = new TextStyleSpec(new SpanStyleSpec(), new ParagraphStyleSpec());

    public final SpanStyleSpec spanStyle;
    public final ParagraphStyleSpec paragraphStyle;

    public TextStyleSpec(SpanStyleSpec spanStyle, ParagraphStyleSpec paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }
}
