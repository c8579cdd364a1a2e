/*
 * Turns a one-argument callback into a write to one MutableState. By kind, it either stores a
 * layout position or stores a string cut to a length limit.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateUpdater implements Function1
{
    public final int kind;
    public final MutableState state;
    public StateUpdater(MutableState state, int kind) { this.kind = kind; this.state = state; }
    @Override
    public Object invoke(Object value)
    {
        switch (this.kind) {
        case 0:
            // Kind 0 stores the position from p(0L) wrapped in h0.b_2. The other kinds pass the
            // string to take with limits of 60 and 5.
            Intrinsics.checkNotNullParameter((y0.p_2)value, "it");
            // p is called with 0L, and its long result is wrapped as is, with no unpacking.
            long pos = ((y0.p_2)value).p(0L);
            h0.b_2 newOffset = new h0.b_2(pos);
            state.setValue(newOffset);
            return Unit.INSTANCE;
        case 1:
            Intrinsics.checkNotNullParameter((String)value, "it");
            // take keeps a shorter string whole, so a 40-character value is stored unchanged and a
            // 75-character one as its first 60 characters.
            String truncated60 = kotlin.text.StringsKt.take((String)value, 60);
            state.setValue(truncated60);
            return Unit.INSTANCE;
        // Every kind other than 0 and 1 uses the five-character limit; for example, input 123456
        // stores 12345.
        default:
            Intrinsics.checkNotNullParameter((String)value, "it");
            String truncated5 = kotlin.text.StringsKt.take((String)value, 5);
            state.setValue(truncated5);
            return Unit.INSTANCE;
        }
    }
}
