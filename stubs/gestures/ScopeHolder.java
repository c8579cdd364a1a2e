// Stand-in for Compose foundation's PressGestureScopeImpl(density scope).
package gestures;

public final class ScopeHolder {
    public final pointer.PointerScope a;

    public ScopeHolder(pointer.PointerScope scope) {
        this.a = scope;
    }
}
