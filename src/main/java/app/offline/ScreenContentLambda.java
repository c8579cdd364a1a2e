/*
 * Two-argument function that renders HybridShellScreens.ActionCard with the stored text, showIcon
 * flag, action, compact flag and colors. The marker argument is only checked for null through
 * getClass.
 */
package app.offline;

import app.shell.HybridShellScreens;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final boolean showIcon;
    public final kotlin.jvm.functions.Function0 action;
    public final boolean compact;
    public final o0.f_2 colors;
    public final int iconRes;
    public final int iconTint;

    public ScreenContentLambda(String text, boolean showIcon, kotlin.jvm.functions.Function0 action, boolean compact, o0.f_2 colors, int iconRes, int iconTint) {
        this.text = text;
        this.showIcon = showIcon;
        this.action = action;
        this.compact = compact;
        this.colors = colors;
        this.iconRes = iconRes;
        this.iconTint = iconTint;
    }

    @Override
    public final Object invoke(Object composer, Object marker) {
        P.o_2 composer2 = (P.o_2)composer;
        ((Integer)marker).getClass();
        // The iconRes field with bit 0 forced on goes through P.b_2.A and is passed as the int
        // after the composer, while iconTint fills the last parameter.
        int changed = P.b_2.A(this.iconRes | 1);
        HybridShellScreens.ActionCard(this.text, this.showIcon, this.action, this.compact, this.colors, composer2, changed, this.iconTint);
        return kotlin.Unit.INSTANCE;
    }
}
