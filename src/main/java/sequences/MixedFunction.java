/*
 * Function object whose invoke result depends on kind. It returns a random integer, looks up a
 * dispatcher in a coroutine context element, pads a Long to two digits, or acts on a non-null
 * receiver and returns Unit. The kind is fixed at construction, and any kind other than 0 to 6
 * takes the last branch.
 */
package sequences;

import I0.s_2;
import I0.t_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * One function class where kind chooses what invoke does. The argument's type must match the kind.
 */
public final class MixedFunction implements Function1 {
    public final int kind;

    public MixedFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The argument is only checked for null, and the result does not depend on it.
                Intrinsics.checkNotNullParameter(obj, "it");
                // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 yields 65536 through
                // 2147483647, which is Integer.MAX_VALUE, with no overflow.
                return Integer.valueOf(Random.Default.nextInt(2147418112) + 65536);
            case 1:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Elements that are not a CoroutineDispatcher give null rather than a cast failure.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            case 2:
                // Ignores the argument entirely.
                return unit;
            case 3:
                String obj2 = ((Long) obj).toString();
                Intrinsics.checkNotNullParameter(obj2, "<this>");
                // Strings of two or more characters come back unchanged: 12 gives "12", 123 gives
                // "123", and -5 gives "-5".
                if (obj2.length() >= 2) {
                    CharSequence charSequence = obj2.subSequence(0, obj2.length());
                    return charSequence.toString();
                }
                StringBuilder sb = new StringBuilder(2);
                // length is the number of zeros to prepend; for 7 it is 1, so the result is "07".
                int length = 2 - obj2.length();
                if (1 <= length) {
                    int i = 1;
                    while (true) {
                        sb.append('0');
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
                sb.append((CharSequence) obj2);
                CharSequence charSequence2 = sb;
                return charSequence2.toString();
            case 4:
                I0.i_2 clearAndSetSemantics = (I0.i_2) obj;
                // Kinds 4 and 5 do nothing beyond the null check on the receiver.
                Intrinsics.checkNotNullParameter(clearAndSetSemantics, "$this$clearAndSetSemantics");
                return unit;
            case 5:
                I0.i_2 clearAndSetSemantics2 = (I0.i_2) obj;
                Intrinsics.checkNotNullParameter(clearAndSetSemantics2, "$this$clearAndSetSemantics");
                return unit;
            case 6:
                I0.i_2 semantics = (I0.i_2) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                KProperty[] properties = s_2.a;
                t_2 key = I0.q_2.j;
                KProperty property = s_2.a[3];
                key.a(semantics, new I0.d_2());
                return unit;
            default:
                I0.i_2 semantics2 = (I0.i_2) obj;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                s_2.d(semantics2, "درس یا موضوع مطالعه");
                return unit;
        }
    }
}
