// Stand-in for Compose runtime's SnapshotMutableLongStateImpl (mutableLongStateOf): h = getLongValue,
// i = setLongValue. A changed write recomposes the live compositions.
package P;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class e0_2 implements androidx.compose.runtime.MutableLongState {
    private volatile long value;

    public e0_2(long value) {
        this.value = value;
    }

    public long h() {
        return value;
    }

    public void i(long value) {
        long old = this.value;
        this.value = value;
        // In this stub, every live composition is scheduled, not only the scopes that read this
        // state as in Compose, and the write is a plain volatile store with no snapshot isolation.
        if (old != value) o_2.invalidateAll();
    }

    @Override
    public long getLongValue() {
        return h();
    }

    @Override
    public void setLongValue(long value) {
        i(value);
    }

    @Override
    public void setValue(Long value) {
        i(value);
    }

    @Override
    public Long component1() {
        return value;
    }

    @Override
    public Function1<Long, Unit> component2() {
        return v -> {
            i(v);
            return Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableLongState(value=" + value + ")";
    }
}
