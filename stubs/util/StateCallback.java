// Stand-in for the AndroidX lifecycle SavedStateProvider lambda R8 put in util.StateCallback (kind 2:
// SavedStateHandle's provider, which writes the handle's values into the saved state). Only built
// here: nothing registers the handle, so nothing asks it to save.
package util;

public final class StateCallback {
    public final int kind;
    public final Object target;

    public StateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
