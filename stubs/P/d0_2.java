// Stand-in for Compose runtime's SnapshotMutableIntStateImpl (mutableIntStateOf): h = getIntValue,
// i = setIntValue. A changed write recomposes the live compositions.
package P;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class d0_2 implements androidx.compose.runtime.MutableIntState {
    private volatile int value;

    public d0_2(int value) {
        this.value = value;
    }

    public int h() {
        return value;
    }

    public void i(int value) {
        int old = this.value;
        this.value = value;
        // In this stub, every live composition is scheduled, not only the scopes that read this
        // state as in Compose, and the write is a plain volatile store with no snapshot isolation.
        if (old != value) o_2.invalidateAll();
    }

    @Override
    public int getIntValue() {
        return h();
    }

    @Override
    public void setIntValue(int value) {
        i(value);
    }

    @Override
    public void setValue(Integer value) {
        i(value);
    }

    @Override
    public Integer component1() {
        return value;
    }

    @Override
    public Function1<Integer, Unit> component2() {
        return v -> {
            i(v);
            return Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableIntState(value=" + value + ")";
    }
}
