// Stand-in for an R8-merged Compose gesture lambda (the recognizer state and a kind).
package gestures;

public final class GestureStateLambda {
    public final HandwritingState state;
    public final int kind;

    public GestureStateLambda(HandwritingState state, int kind) {
        this.state = state;
        this.kind = kind;
    }
}
