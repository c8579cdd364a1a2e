// Stand-in for Compose foundation's stylus handwriting callbacks (kind 0 = focus the field,
// kind 1 = start handwriting) of the handwriting gesture loop.
package gestures;

public final class FocusHostView {
    public final HandwritingState a;
    public final int b;

    public FocusHostView(HandwritingState state, int kind) {
        this.a = state;
        this.b = kind;
    }
}
