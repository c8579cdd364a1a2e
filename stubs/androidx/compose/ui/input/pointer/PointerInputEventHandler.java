// Stand-in for Compose UI's PointerInputEventHandler (the suspend block of pointerInput).
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
    Object invoke(pointer.PointerScope scope, kotlin.coroutines.Continuation continuation);
}
