// Stand-in for Compose UI text's AnnotatedString (text, span ranges, paragraph ranges).
package richtext;

import java.util.ArrayList;
import java.util.List;

public final class StyledText {
    public final String text;
    public final List spanRanges;
    public final ArrayList paragraphRanges;

    public StyledText(String text, List spanRanges, ArrayList paragraphRanges) {
        this.text = text;
        this.spanRanges = spanRanges;
        this.paragraphRanges = paragraphRanges;
    }

    public StyledText(String text, List spanRanges) {
        this(text, spanRanges, null);
    }
}
