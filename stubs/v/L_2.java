// Stand-in for Compose foundation's FocusedBoundsObserverNode (J0 = onFocusBoundsChanged).
package v;

public class L_2 extends b0.o_2 {
    public Object a;

    public void J0(Object coordinates) {
        a = coordinates;
    }
}
