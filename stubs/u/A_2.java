// Stand-in for Compose animation's InfiniteTransition.TransitionAnimationState: g = the value state.
package u;

public final class A_2 {
    public final P.g0_2 g;

    public A_2(Object initialValue) {
        this.g = new P.g0_2(initialValue);
    }
}
