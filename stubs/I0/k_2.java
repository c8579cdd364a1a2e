// Stand-in for Compose UI's SemanticsModifierKt (a = semantics(modifier, block); field a = id counter).
// The block runs when the modifier is applied to a shown node and gives the node its description.
package I0;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function1;

public final class k_2 {
    public static final AtomicInteger a = new AtomicInteger(0);

    public static b0.p_2 a(b0.p_2 modifier, Function1 properties) {
        return modifier.d(new Element(properties));
    }

    /** The semantics element; ClearAndSetSemanticsElement is the same with the children's cleared. */
    public static class Element implements b0.p_2, runtime.UiNode.Handler {
        public final Function1 properties;

        public Element(Function1 properties) {
            this.properties = properties;
        }

        @Override
        public void applyTo(runtime.UiNode node) {
            i_2 receiver = new i_2();
            properties.invoke(receiver);
            String description = receiver.description();
            // Only the description reaches the node; Compose keeps every property the block sets
            // in the node's semantics configuration.
            if (description != null) node.description = description;
        }
    }
}
