// Stand-in for a Compose gesture helper that holds the pointer scope.
package gestures;

public final class ScopeHolder {
    public final pointer.PointerScope scope;

    public ScopeHolder(pointer.PointerScope scope) {
        this.scope = scope;
    }
}
