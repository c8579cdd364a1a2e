/*
 * Serves several semantics blocks from one class, with the kind fixed at construction picking the
 * branch on every call. Only 4, 5 and 6 have their own branch. Every other kind, including the 7
 * that LoadingOverlay passes, takes the default and sets a description through I0.s_2.d. Each
 * branch first checks the receiver, naming clearAndSetSemantics or semantics in the null message,
 * then returns Unit.
 */
package app.semantics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless semantics blocks chosen by kind. Kinds 4 and 5 set nothing, so with
 * clearAndSetSemantics they hide the shell and the settings card while the tour runs. Kind 6 marks
 * the tour popup's progress chip as a heading. Kind 7 describes the loading spinner.
 */
public final class SemanticsLambdas implements Function1 {
    public final int kind;

    public SemanticsLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        I0.i_2 receiver = (I0.i_2) value;
        switch (this.kind) {
            case 4:
            case 5:
                Intrinsics.checkNotNullParameter(receiver, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                I0.q_2.j.a(receiver, Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                I0.s_2.d(receiver, "\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc");
                return Unit.INSTANCE;
        }
    }
}
