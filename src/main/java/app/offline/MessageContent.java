/*
 * Emits an optional icon and then the message text as the body of a three-argument composable
 * lambda; the icon calls run only when icon is non-null.
 */
package app.offline;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MessageContent implements Function3 {
    public final o0.f_2 icon;
    public final String text;

    public MessageContent(o0.f_2 icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        A.W_2 scope = (A.W_2) first;
        P.o_2 composer = (P.o_2) second;
        int changed = ((Number) third).intValue();
        Intrinsics.checkNotNullParameter(scope, "<this>");
        // When bits 1-2 of changed are clear, 4 or 2 is added from composer.g(scope). If the value
        // masked with 19 then equals 18 and composer.B() is true, composer.R() runs instead of the
        // emitting branch; for example, changed 16 with g false gives 18.
        if ((((changed & 6) == 0 ? changed | (composer.g(scope) ? 4 : 2) : changed) & 19) == 18 && composer.B()) {
            composer.R();
        } else {
            composer.X(-703587917);
            if (this.icon != null) {
                M.w_2.a(this.icon, null, androidx.compose.foundation.layout.c_2.i(b0.m_2.a, 20), 0L, composer, 432, 8);
                A.c_2.b(composer, androidx.compose.foundation.layout.c_2.l(8));
            }
            composer.p(false);
            M.c0_2.b(this.text, A.W_2.a(scope), 0L, 0L, P0.u_2.k, null, 0L, new W0.k_2(3), 0L, 0, false, 0, 0, null, composer, 196608, 0, 130524);
        }
        return Unit.INSTANCE;
    }
}
