/*
 * Supplies a button's content: it emits one M.c0_2.b text whose string depends on how stepIndex
 * compares with the last index of NativeGuideSteps.items.
 */
package app.offline;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonLabel implements Function3 {
    public final int stepIndex;

    public ButtonLabel(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        A.W_2 scope = (A.W_2) scopeArg;
        P.o_2 composer = (P.o_2) composerArg;
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // The text is emitted unless changed masked with 17 equals exactly 16 and B() is true.
        // Changed 16 can skip; 17 or 0 always emits.
        if ((((Number) changedArg).intValue() & 17) != 16 || !composer.B()) {
            String str = "بعدی";
            // The label becomes "پایان راهنما" instead of "بعدی" when stepIndex equals the last index of
            // NativeGuideSteps.items.
            if (this.stepIndex == CollectionsKt.getLastIndex(NativeGuideSteps.items)) {
                str = "پایان راهنما";
            }
            M.c0_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
