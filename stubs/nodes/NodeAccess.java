// Stand-in for Compose UI's DelegatableNodeKt.requireLayoutNode (the node's layout node).
package nodes;

public final class NodeAccess {
    public static A0.L_2 nodeOf(Object node) {
        // A new node on each call, not the node's own.
        return new A0.L_2();
    }
}
