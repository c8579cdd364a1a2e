// Stand-in for Compose UI's ClearAndSetSemanticsElement (Modifier.clearAndSetSemantics(block)).
package androidx.compose.ui.semantics;

import kotlin.jvm.functions.Function1;

public final class ClearAndSetSemanticsElement extends I0.k_2.Element {
    public ClearAndSetSemanticsElement(Function1 properties) {
        super(properties);
    }
}
