// Stand-in for Compose UI's ComposeUiNode setters (SetModifier, SetMeasurePolicy, ...): store the value
// on the LayoutNode they are given.
package A0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class g_2 implements Function2<Object, Object, Object> {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        // A node that is not a LayoutNode is skipped here, where Compose's typed setters fail the
        // cast.
        if (node instanceof L_2) {
            L_2 layoutNode = (L_2) node;
            switch (kind) {
                case 0: layoutNode.modifier = value; break;
                case 1: layoutNode.measurePolicy = value; break;
                case 2: layoutNode.compositionLocals = value; break;
                default: layoutNode.compositeKeyHash = value instanceof Integer ? (Integer) value : 0; break;
            }
        }
        return Unit.INSTANCE;
    }
}
