// Stand-in for Compose foundation's TextFieldScrollerPosition (a = offset, f = orientation).
package E;

public final class D0_2 {
    public final P.d0_2 a = new P.d0_2(0);
    public final P.g0_2 f;

    public D0_2(x.b0_2 orientation) {
        this.f = new P.g0_2(orientation);
    }
}
