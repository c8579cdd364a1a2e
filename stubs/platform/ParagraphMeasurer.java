// Stand-in for Compose UI text's AndroidParagraphIntrinsics: measures a paragraph's widths with an
// Android TextPaint (14 sp unless the span style sets a size). Fonts resolve at once, so they are
// never stale.
package platform;

import android.text.Layout;
import android.text.TextPaint;
import java.util.ArrayList;
import java.util.List;

public final class ParagraphMeasurer {
    public final String text;
    public final richtext.TextStyleSpec style;
    public final List spans;
    public final ArrayList placeholders;
    public final fonts.FontResolver fontResolver;
    public final measure.ScaleInfo density;
    public final TextPaint paint;
    private float maxWidth = -1f;
    private float minWidth = -1f;

    public ParagraphMeasurer(String text, richtext.TextStyleSpec style, List spans, ArrayList placeholders,
                             fonts.FontResolver fontResolver, measure.ScaleInfo density) {
        this.text = text;
        this.style = style;
        this.spans = spans;
        this.placeholders = placeholders;
        this.fontResolver = fontResolver;
        this.density = density;
        paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        float sp = 14f;
        long fontSize = style.spanStyle == null ? 0L : style.spanStyle.fontSize;
        if ((fontSize & 0xff00000000L) != 0) sp = Float.intBitsToFloat((int) fontSize);
        float scale = density == null ? 1f : density.density * density.fontScale;
        paint.setTextSize(sp * scale);
        if (fontResolver != null) paint.setTypeface(fontResolver.resolve(400));
    }

    public float maxIntrinsicWidth() {
        if (maxWidth < 0f) maxWidth = (float) Math.ceil(Layout.getDesiredWidth(text, paint));
        return maxWidth;
    }

    /** The widest word: text can wrap at every space but not inside a word. */
    public float minIntrinsicWidth() {
        if (minWidth < 0f) {
            float widest = 0f;
            // Only whitespace splits words here; Compose takes the widest segment between
            // line-break opportunities found by a BreakIterator, so text with hyphens or CJK text
            // can measure narrower there.
            for (String word : text.split("\\s+")) {
                if (!word.isEmpty()) widest = Math.max(widest, Layout.getDesiredWidth(word, paint));
            }
            minWidth = (float) Math.ceil(widest);
        }
        return minWidth;
    }

    public boolean needsRefresh() {
        return false;
    }
}
