/*
 * Re-runs HybridShellScreens.IconButton for a recomposition with the eight values captured at
 * construction, taking the composer from the first argument.
 */
package app.offline;

import app.shell.HybridShellScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured arguments to IconButton. changed has bit 1 set before passing through
 * P.b_2.A, while defaultsChanged is passed through unchanged.
 */
public final class IconButtonRestart implements Function2
{
    public final o0.f_2 owner;
    public final String label;
    public final ShellPaint model;
    public final boolean enabled;
    public final boolean showIcon;
    public final Function0 onClick;
    public final int changed;
    public final int defaultsChanged;
    /**
     * Every value is stored as given, with no checks, and each call of invoke passes the same
     * values on.
     */
    public IconButtonRestart(o0.f_2 owner, String label, ShellPaint model, boolean enabled, boolean showIcon, Function0 onClick, int changed, int defaultsChanged) { this.owner = owner; this.label = label; this.model = model; this.enabled = enabled; this.showIcon = showIcon; this.onClick = onClick; this.changed = changed; this.defaultsChanged = defaultsChanged; }
    @Override
    public Object invoke(Object composerArg, Object changedArg)
    {
        P.o_2 composer = (P.o_2)composerArg;
        ((Integer)changedArg).getClass();
        // The OR with 1 turns 4 into 5 and leaves 5 as 5 before P.b_2.A builds the flags.
        int bitmask = P.b_2.A(changed | 1);
        o0.f_2 owner = this.owner;
        String label = this.label;
        ShellPaint model = this.model;
        Function0 onClick = this.onClick;
        int defaultsChanged = this.defaultsChanged;
        HybridShellScreens.IconButton(owner, label, model, enabled, showIcon, onClick, composer, bitmask, defaultsChanged);
        return Unit.INSTANCE;
    }
}
