// Stand-in for Compose runtime's SnapshotMutableStateImpl (mutableStateOf). A write of a value not
// equal to the held one recomposes the live compositions.
package P;

import androidx.compose.runtime.MutableState;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class g0_2 implements MutableState {
    private volatile Object value;

    public g0_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        Object old = this.value;
        this.value = value;
        // Equality matches Compose's default policy, but every live composition is scheduled, not
        // just the scopes that read this state.
        if (!Objects.equals(old, value)) o_2.invalidateAll();
    }

    @Override
    public Object component1() {
        return value;
    }

    @Override
    public Function1 component2() {
        return v -> {
            setValue(v);
            return Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
