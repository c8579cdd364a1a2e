// Stand-in for Compose UI's FocusState (g0.r_2, the focus state enum, implements it).
package focus;

public interface FocusInfo {
    boolean hasFocus();
}
