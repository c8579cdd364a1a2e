// Stand-in for Compose UI's FocusEventModifierNode (l = onFocusEvent).
package g0;

public interface e_2 {
    void l(r_2 focusState);
}
