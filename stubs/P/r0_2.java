// Stand-in for Compose runtime's DerivedSnapshotState (derivedStateOf(calculation)): the value is the
// calculation's result at each read.
package P;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class r0_2 implements State {
    private final Function0 calculation;

    public r0_2(Function0 calculation) {
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        // Compose caches this value until a state it read changes.
        return calculation.invoke();
    }
}
