// Stand-in for Compose foundation's stylus handwriting lambda (kind 15: a pointer moved).
package callbacks;

public final class KeyAction {
    public final Object a;
    public final pointer.PointerScope b;
    public final gestures.HandwritingState c;
    public final int d;

    public KeyAction(Object latch, pointer.PointerScope scope, gestures.HandwritingState state, int kind) {
        this.a = latch;
        this.b = scope;
        this.c = state;
        this.d = kind;
    }
}
