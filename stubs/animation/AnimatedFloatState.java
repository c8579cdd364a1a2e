// Stand-in for a Compose animation float holder under an alias name: state = its current value.
package animation;

import androidx.compose.runtime.State;

public final class AnimatedFloatState {
    public final State state;

    public AnimatedFloatState(State state) {
        this.state = state;
    }
}
