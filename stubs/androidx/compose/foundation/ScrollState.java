// Stand-in for Compose foundation's ScrollState (the obfuscated name v.s0_2 extends it):
// a = the scroll position in px. animateScrollTo moves there at once (nothing is animated).
package androidx.compose.foundation;

public class ScrollState {
    public final P.d0_2 a;

    public ScrollState(int initial) {
        this.a = new P.d0_2(initial);
    }

    /**
     * Jumps at once and clamps only at 0; Compose's suspend animateScrollTo animates and also
     * stops at maxValue.
     */
    public void animateScrollTo(int value) {
        a.i(Math.max(0, value));
    }
}
