/*
 * Runs one of four small no-argument actions, picked by kind, over two captured objects. The
 * actions are: copying a session id from JSON into a state holder, flipping two boolean states,
 * testing a count, and running a callback and then advancing a counter.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import app.shell.HybridShellScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

public final class MultiStepTask implements Function0
{
    public final int kind;
    public final Object source;
    public final Object target;
    @Override
    public Object invoke()
    {
        switch (this.kind) {
        case 0:
            String sessionId = ((JSONObject)source).optString("sessionId");
            ((MutableState)target).setValue(sessionId);
            return Unit.INSTANCE;
        case 1:
            // target is cleared before source is set, so the two states change in that order.
            HybridShellScreens.setBoolState((MutableState)target, false);
            HybridShellScreens.setBoolState((MutableState)source, true);
            return Unit.INSTANCE;
        case 2:
            // Unlike the other kinds, this returns a boxed Boolean that is true only when c
            // returns a positive number.
            return ((A.b0_2)source).c((X0.c_2)target) > 0;
        default:
            ((Function0)source).invoke();
            // The counter moves only after the callback returns; if the callback throws, no
            // increment happens.
            P.d0_2 counter = (P.d0_2)target;
            counter.i(counter.h() + 1);
            return Unit.INSTANCE;
        }
    }
    public MultiStepTask(int kind, Object source, Object target) { this.kind = kind; this.source = source; this.target = target; }
    public MultiStepTask(MutableState target, MutableState source) { this.kind = 1; this.target = target; this.source = source; }
}
