// Stand-in for Compose foundation's PaddingKt and OffsetKt: b = offset { }, d = padding(all),
// e = padding(horizontal, vertical), f = padding(horizontal, vertical) with a defaults mask.
package androidx.compose.foundation.layout;

import kotlin.jvm.functions.Function1;

public final class b_2 {
    public static b0.p_2 b(Function1 offset) {
        return new b0.p_2.Element("offset", offset);
    }

    public static b0.p_2 d(b0.p_2 modifier, float all) {
        // No sign check here; Compose's padding throws when a value is negative.
        return modifier.d(new b0.p_2.Element("padding", new float[] {all, all, all, all}));
    }

    public static b0.p_2 e(b0.p_2 modifier, float horizontal, float vertical) {
        return modifier.d(new b0.p_2.Element("padding", new float[] {horizontal, vertical, horizontal, vertical}));
    }

    public static b0.p_2 f(b0.p_2 modifier, float horizontal, float vertical, int defaults) {
        if ((defaults & 1) != 0) horizontal = 0;
        if ((defaults & 2) != 0) vertical = 0;
        return e(modifier, horizontal, vertical);
    }
}
