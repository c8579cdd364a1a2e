// Stand-in for the comparator that orders AnnotatedString ranges by start.
package richtext;

import java.util.Comparator;

public final class RangeOrder implements Comparator<Object> {
    public final int kind;

    public RangeOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((StyleRange) first).start, ((StyleRange) second).start);
    }
}
