/*
 * Coroutine body that, when run, sets a Compose boolean state to false if its PendingClearMark is
 * pending, then clears that mark. invoke builds a fresh instance through create and runs its body
 * at once; the body never suspends.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import app.shell.HybridShellScreens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PendingClearMark mark;
    public final MutableState flagState;

    public ClearFlagCoroutine(PendingClearMark mark, MutableState flagState, Continuation completion) {
        super(2, completion);
        this.mark = mark;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Whatever invokeSuspend returns is ignored; invoke always returns Unit.
        ClearFlagCoroutine coroutine = (ClearFlagCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearFlagCoroutine(this.mark, this.flagState, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PendingClearMark pendingMark = this.mark;
        // The check and reset happen together, so a second run with the same mark finds it not
        // pending and leaves the flag alone.
        if (pendingMark.isPending()) {
            HybridShellScreens.setBoolState(this.flagState, false);
            pendingMark.setPending(false);
        }
        return Unit.INSTANCE;
    }
}
