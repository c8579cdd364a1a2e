// Stand-in for Compose UI text's ImmutableBool: a State<Boolean> that never changes (emoji font loaded
// or not, once known).
package T0;

import androidx.compose.runtime.State;

public final class k_2 implements State {
    private final boolean value;

    public k_2(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
