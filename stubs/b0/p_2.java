// Stand-in for Compose UI's Modifier (d = then). then() chains the two parts; a chain hands a shown
// node (runtime.UiNode) to both parts, so handlers carried by any element reach it.
package b0;

public interface p_2 {
    default p_2 d(Object other) {
        if (other == null || other == m_2.a) return this;
        return new Chain(this, other);
    }

    /** Modifier.then(other): the outer modifier followed by the inner one. */
    final class Chain implements p_2, runtime.UiNode.Handler {
        public final p_2 outer;
        public final Object inner;

        public Chain(p_2 outer, Object inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public void applyTo(runtime.UiNode node) {
            runtime.UiNode.apply(node, outer);
            runtime.UiNode.apply(node, inner);
        }
    }

    /** A modifier element that carries one value (a block, a shape, ...) under a name. */
    final class Element implements p_2 {
        public final String name;
        public final Object value;

        public Element(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }
}
