// Stand-in for Compose UI text's AnnotatedStringKt (EMPTY, intersect test, ranges within an interval).
package richtext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class StyledTextOps {
    public static final StyledText EMPTY = new StyledText("", null);

    /** Whether [lStart, lEnd) and [rStart, rEnd) share text, or one contains the other (empty ranges too). */
    public static boolean overlaps(int lStart, int lEnd, int rStart, int rEnd) {
        if (Math.max(lStart, rStart) < Math.min(lEnd, rEnd)) return true;
        return contains(lStart, lEnd, rStart, rEnd) || contains(rStart, rEnd, lStart, lEnd);
    }

    private static boolean contains(int baseStart, int baseEnd, int start, int end) {
        if (baseStart > start || end > baseEnd) return false;
        // A non-empty range does not contain an empty one sitting on its end.
        return baseEnd != end || (start == end) == (baseStart == baseEnd);
    }

    /** The span ranges meeting [start, end), clipped to it and made relative to start. */
    public static List rangesWithin(StyledText text, int start, int end, Function1 filter) {
        List ranges = text.spanRanges;
        if (ranges == null || ranges.isEmpty() || (start == 0 && end >= text.text.length() && filter == RangeFilter.SHARED)) {
            return ranges;
        }
        List<StyleRange> result = new ArrayList<>();
        for (Object value : ranges) {
            StyleRange range = (StyleRange) value;
            if (!Boolean.TRUE.equals(filter.invoke(range.item)) || !overlaps(start, end, range.start, range.end)) continue;
            int clippedStart = Math.max(start, range.start) - start;
            int clippedEnd = Math.min(end, range.end) - start;
            result.add(new StyleRange(clippedStart, clippedEnd, range.item));
        }
        return Collections.unmodifiableList(result);
    }
}
