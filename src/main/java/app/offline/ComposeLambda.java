/*
 * Adapts two composable calls to a two-argument function. invoke casts the first argument to the
 * composer and, by kind, draws either a loading overlay or an info text from the captured target,
 * flag and two numbers.
 */
package app.offline;

import app.shell.HybridShellScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2
{
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final int first;
    public final int second;
    public ComposeLambda(Object target, boolean enabled, int first, int second, int kind) { this.kind = kind; this.target = target; this.enabled = enabled; this.first = first; this.second = second; }
    @Override
    public Object invoke(Object composerArg, Object changedArg)
    {
        int kind = this.kind;
        P.o_2 composer = (P.o_2)composerArg;
        ((Integer)changedArg).getClass();
        switch (kind) {
        case 0:
        {
            int changed = P.b_2.A(second | 1);
            HybridShellScreens.LoadingOverlay((ShellPaint)target, enabled, first, composer, changed);
            return Unit.INSTANCE;
        }
        default:
        {
            // Here first, not second, supplies the flags with its low bit forced on, and second
            // moves to the last argument.
            int changed = P.b_2.A(first | 1);
            HybridShellScreens.InfoText((String)target, enabled, composer, changed, second);
            return Unit.INSTANCE;
        }
        }
    }
}
