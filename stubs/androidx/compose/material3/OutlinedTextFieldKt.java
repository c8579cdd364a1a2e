// Stand-in for Compose material3's OutlinedTextField(value, onValueChange, modifier, label): a "TextField"
// node that shows its label and value and hands typed text to onValueChange. Nothing is drawn.
package androidx.compose.material3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldKt {
    private OutlinedTextFieldKt() {
    }

    public static void OutlinedTextField(String value, Function1 onValueChange, b0.p_2 modifier, Function2 label,
            P.o_2 composer, int changed) {
        runtime.UiNode field = runtime.UiNode.open(composer, "TextField", modifier);
        field.value = value;
        field.onValueChange = onValueChange;
        if (label != null) {
            label.invoke(composer, 0);
        }
        runtime.UiNode.text(composer, value, null);
        runtime.UiNode.close(composer);
    }
}
