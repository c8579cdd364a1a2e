/*
 * Sets the semantics description for one guide step. invoke writes a Persian label, holding the
 * step number counted from one out of seven, through a fixed semantics key.
 */
package app.offline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsStep implements Function1
{
    public final int step;
    public SemanticsStep(int step) { this.step = step; }
    @Override
    public Object invoke(Object value)
    {
        I0.i_2 receiver = (I0.i_2)value;
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        // step is zero-based, so step 0 yields the label for step 1 and step 6 the one for step 7.
        String description = "راهنمای برنامه، مرحلهٔ " + (step + 1) + " از ۷";
        kotlin.reflect.KProperty[] delegates = I0.s_2.a;
        I0.t_2 key = I0.q_2.d;
        kotlin.reflect.KProperty delegate = I0.s_2.a[2];
        key.a(receiver, description);
        return Unit.INSTANCE;
    }
}
