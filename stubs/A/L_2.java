// Stand-in for a Compose foundation lambda (TextFieldKeyInput: apply a key command to the edit
// session; kind 5). Nothing creates a text field session here, so g does nothing.
package A;

import kotlin.jvm.internal.Ref;

public final class L_2 {
    public final E.V_2 a;
    public final E.t0_2 b;
    public final Ref.BooleanRef c;
    public final int d;

    public L_2(E.V_2 command, E.t0_2 input, Ref.BooleanRef consumed, int kind) {
        this.a = command;
        this.b = input;
        this.c = consumed;
        this.d = kind;
    }

    public void g(I.O_2 session) {
    }
}
