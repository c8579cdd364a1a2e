// Stand-in for Compose foundation's stylus handwriting lambda (kind 6: the gesture started).
package bounds;

public final class FetchSyncReceiptTask {
    public final int a;
    public final gestures.HandwritingState b;
    public final Object c;

    public FetchSyncReceiptTask(int kind, gestures.HandwritingState state, Object latch) {
        this.a = kind;
        this.b = state;
        this.c = latch;
    }
}
