// Stand-in for Compose foundation's stylus handwriting lambda (kind 13: the gesture ended).
package callbacks;

public final class LatchAction {
    public final int a;
    public final Object b;
    public final gestures.HandwritingState c;

    public LatchAction(int kind, Object latch, gestures.HandwritingState state) {
        this.a = kind;
        this.b = latch;
        this.c = state;
    }
}
