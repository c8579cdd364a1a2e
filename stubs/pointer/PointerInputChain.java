// Stand-in for Compose UI's SuspendingPointerInputModifierNodeImpl (keys and the handler). No pointer
// events arrive in the stand-in, so the handler is kept and not started.
package pointer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public class PointerInputChain extends b0.o_2 {
    public final Object key1;
    public final Object key2;
    public final PointerInputEventHandler handler;
    public PointerEvent lastEvent;

    public PointerInputChain(Object key1, Object key2, PointerInputEventHandler handler) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
    }

    public void onPointerEvent(PointerEvent event, PassKind pass, long bounds) {
        // Only records the event; the real node hands it to the running handler coroutine for this
        // pass.
        lastEvent = event;
    }

    public void onCancel() {
        lastEvent = null;
    }
}
