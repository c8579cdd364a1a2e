// Stand-in for an R8-merged Compose gesture lambda (a kind, the recognizer state and a shared latch).
package bounds;

public final class GestureLatchLambda {
    public final int kind;
    public final gestures.HandwritingState state;
    public final sync.Latch latch;

    public GestureLatchLambda(int kind, gestures.HandwritingState state, sync.Latch latch) {
        this.kind = kind;
        this.state = state;
        this.latch = latch;
    }
}
