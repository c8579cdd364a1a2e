package app.offline;

public final class ButtonLabel implements t3.f_2 {
    public final int stepIndex;

    public ButtonLabel(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        A.W_2 scope = (A.W_2) scopeArg;
        P.o_2 composer = (P.o_2) composerArg;
        u3.i_2.e(scope, "$this$Button");
        // The body is skipped only when the flags masked with 17 equal 16 and composer.B() is
        // true.
        if ((((Number) changedArg).intValue() & 17) != 16 || !composer.B()) {
            String str = "بعدی";
            // The label becomes "پایان راهنما" instead of "بعدی" when stepIndex equals l0 of
            // SettingsSections.sections.
            if (this.stepIndex == h3.n_2.l0(SettingsSections.sections)) {
                str = "پایان راهنما";
            }
            M.c0_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.R();
        }
        return g3.o_2.a;
    }
}
