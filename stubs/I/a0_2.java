// Stand-in for Compose foundation's TextFieldSelectionManager: o = the handle state shown,
// a(...) = updateSelection(value, position, isStartHandle, isTouch, adjustment, isFromDragHandle),
// which here keeps the value's selection (no text layout to hit-test). Nothing creates one here.
package I;

public final class a0_2 {
    public E.S_2 handleState = E.S_2.None;

    public static long a(a0_2 manager, Q0.u_2 value, long position, boolean isStartHandle, boolean isTouch,
            Object adjustment, boolean isFromDragHandle) {
        return value.b;
    }

    public void o(E.S_2 state) {
        handleState = state;
    }
}
