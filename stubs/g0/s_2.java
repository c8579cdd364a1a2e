// Stand-in for Compose UI's FocusTargetNode (L0 = focusState, M0 = invalidateFocus).
package g0;

public class s_2 extends b0.o_2 {
    public r_2 focusState = r_2.Inactive;

    public r_2 L0() {
        return focusState;
    }

    public void M0() {
    }
}
