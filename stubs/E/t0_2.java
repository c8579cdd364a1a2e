// Stand-in for Compose foundation's TextFieldKeyInput (the key handling of a legacy text field):
// a = the field state, c = the value, d = editable, f = the prepared selection state, g = the IME
// options, h = the undo flags, i = the dead key combiner, j = the key mapping, k = onValueChange,
// a(ops) = apply edit commands. Nothing creates one here (no text field is laid out).
package E;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class t0_2 {
    /** The field state: d() = the layout result proxy. */
    public interface Field {
        F0_2 d();
    }

    /** KeyMapping: a(event) = the command for a key event, or null. */
    public interface Mapping {
        V_2 a(android.view.KeyEvent event);
    }

    public Field a;
    public Q0.u_2 c;
    public boolean d;
    public I.f0_2 f = new I.f0_2();
    public Q0.o_2 g;
    public G0_2 h;
    public O_2 i = new O_2();
    public Mapping j;
    public Function1 k;
    /**
     * This stub drops the commands; Compose applies them and reports the new value through
     * onValueChange.
     */
    public void a(List ops) {
    }
}
