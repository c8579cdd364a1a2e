// Stand-in for a Compose animation float holder under an alias name: state = its current value.
package animation;

public final class AnimatedFloatState {
    public final P.S0_2 state;

    public AnimatedFloatState(P.S0_2 state) {
        this.state = state;
    }
}
