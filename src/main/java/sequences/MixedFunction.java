package sequences;

import D3.q_2;

import I0.s_2;
import I0.t_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One function class where kind chooses what g does. The argument's type must match the kind.
 */
public final class MixedFunction implements t3.c_2 {
    public final int kind;

    public MixedFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object g(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "it");
                // The offset of 65536 plus the bound of 2147418112 is 2^31. A draw below the bound
                // therefore gives 65536 to Integer.MAX_VALUE without overflowing.
                return Integer.valueOf(x3.d_2.f.a().nextInt(2147418112) + 65536);
            case 1:
                k3.f_2 element = (k3.f_2) obj;
                // Elements that are not q_2 give null rather than a cast failure.
                return element instanceof q_2 ? (q_2) element : null;
            case 2:
                return unit;
            case 3:
                // Left-pads with '0' to at least two characters: 7 gives "07", while 12 and 123
                // stay as they are. A negative value like -5 is already two characters and stays
                // "-5".
                String obj2 = ((Long) obj).toString();
                Intrinsics.checkNotNullParameter(obj2, "<this>");
                if (obj2.length() >= 2) {
                    CharSequence charSequence = obj2.subSequence(0, obj2.length());
                    return charSequence.toString();
                }
                StringBuilder sb = new StringBuilder(2);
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
                // Kinds 4 and 5 only reject null and set nothing.
                I0.i_2 clearAndSetSemantics = (I0.i_2) obj;
                Intrinsics.checkNotNullParameter(clearAndSetSemantics, "$this$clearAndSetSemantics");
                return unit;
            case 5:
                I0.i_2 clearAndSetSemantics2 = (I0.i_2) obj;
                Intrinsics.checkNotNullParameter(clearAndSetSemantics2, "$this$clearAndSetSemantics");
                return unit;
            case 6:
                I0.i_2 semantics = (I0.i_2) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                A3.d_2[] properties = s_2.a;
                t_2 key = I0.q_2.j;
                A3.d_2 property = s_2.a[3];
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
