// Stand-in for Compose UI's PointerInputModifierNode as the handwriting detector uses it
// (getHandwritingArea = its touch bounds expansion).
package nodes;

public interface PointerInputNode {
    void onPointerEvent(pointer.PointerEvent event, pointer.PassKind pass, long bounds);

    void onCancel();

    long getHandwritingArea();
}
