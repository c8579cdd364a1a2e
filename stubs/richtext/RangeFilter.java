// Stand-in for the predicate AnnotatedString's range queries take (SHARED keeps every range).
package richtext;

import kotlin.jvm.functions.Function1;

public final class RangeFilter implements Function1<Object, Boolean> {
    public static final RangeFilter SHARED = new RangeFilter();

    @Override
    public Boolean invoke(Object item) {
        return Boolean.TRUE;
    }
}
