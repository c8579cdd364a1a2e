// Stand-in for Compose foundation's RowScopeInstance; the static a(scope) is the R8-outlined
// Modifier.weight(1f, fill = true) of a row child.
package A;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class W_2 {
    public static final W_2 a = new W_2();

    public static b0.p_2 a(W_2 scope) {
        return new LayoutWeightElement(1.0F, true);
    }
}
