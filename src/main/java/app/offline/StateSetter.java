/*
 * Provides seven no-argument actions on one MutableState, picked by kind. They clear it to null,
 * set it false or true through HybridShellScreens.setBoolState, or write Boolean.TRUE or
 * Boolean.FALSE directly.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import app.shell.HybridShellScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0
{
    public final int kind;
    public final MutableState state;
    public StateSetter(MutableState state, int kind) { this.kind = kind; this.state = state; }
    @Override
    public Object invoke()
    {
        // Any kind above 5, or below 0, falls to the default and writes false.
        switch (this.kind) {
        case 0:
            state.setValue(null);
            return Unit.INSTANCE;
        // Kinds 1, 2 and 3 behave the same.
        case 1:
            HybridShellScreens.setBoolState(state, false);
            return Unit.INSTANCE;
        case 2:
            HybridShellScreens.setBoolState(state, false);
            return Unit.INSTANCE;
        case 3:
            HybridShellScreens.setBoolState(state, false);
            return Unit.INSTANCE;
        case 4:
            HybridShellScreens.setBoolState(state, true);
            return Unit.INSTANCE;
        case 5:
            // Kind 5 and the default write the boxed value straight into the state instead of
            // going through setBoolState.
            Boolean b = Boolean.TRUE;
            state.setValue(b);
            return Unit.INSTANCE;
        default:
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }
}
