// Stand-in for Compose UI's ComposeUiNode.Constructor (makes a LayoutNode).
package A0;

import kotlin.jvm.functions.Function0;

public final class C_2 implements Function0<Object> {
    @Override
    public Object invoke() {
        return new L_2();
    }
}
