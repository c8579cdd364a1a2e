// Stand-in for Compose UI's FocusEventModifierNode (onFocusChanged = onFocusEvent).
package focus;

public interface FocusListener {
    void onFocusChanged(FocusInfo focusState);
}
