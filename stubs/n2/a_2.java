// Stand-in for the Compose part of an R8-merged class (its j/L/A/H/I/createFailure/throwOnFailure
// are kotlin): b = Dialog(onDismissRequest, properties, content), d = the cached info icon,
// t/u = icons. The dialog's content is shown inside a "Dialog" node.
package n2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    public static o0.f_2 d;
    private static o0.f_2 person;
    private static o0.f_2 update;

    /**
     * onDismissRequest and properties are ignored and the content is composed in place, unlike
     * Compose's Dialog, which shows it in its own window.
     */
    public static void b(Function0 onDismissRequest, b1.s_2 properties, X.d_2 content, P.o_2 composer, int changed,
            int defaults) {
        runtime.UiNode.open(composer, "Dialog", null);
        ((Function2) content).invoke(composer, 0);
        runtime.UiNode.close(composer);
    }

    public static o0.f_2 t() {
        if (person == null) person = new o0.e_2("Rounded.Person", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).b();
        return person;
    }

    public static o0.f_2 u() {
        if (update == null) {
            update = new o0.e_2("Rounded.SystemUpdate", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).b();
        }
        return update;
    }
}
