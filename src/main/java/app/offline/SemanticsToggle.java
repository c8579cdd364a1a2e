/*
 * Writes the captured enabled flag into a semantics receiver through one fixed semantics key, for
 * use as the semantics block of a composable.
 */
package app.offline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsToggle implements Function1
{
    public final boolean enabled;
    public SemanticsToggle(boolean enabled) { this.enabled = enabled; }
    @Override
    public Object invoke(Object value)
    {
        I0.i_2 receiver = (I0.i_2)value;
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        kotlin.reflect.KProperty[] delegates = I0.s_2.a;
        I0.t_2 key = I0.q_2.F;
        kotlin.reflect.KProperty delegate = I0.s_2.a[20];
        // The same flag is written on every call; a different value needs a new instance.
        key.a(receiver, enabled);
        return Unit.INSTANCE;
    }
}
