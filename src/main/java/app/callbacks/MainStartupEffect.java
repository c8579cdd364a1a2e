/*
 * Coroutine body for the main content's start effect. It restores the tabs from the activity's
 * saved Bundle first, so restoreState has finished before startSession is called. It never
 * suspends: invokeSuspend runs straight through and returns Unit.
 */
package app.callbacks;

import android.os.Bundle;

import app.offline.HybridViewModel;
import ir.melvator.app.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The main content's start effect: restores the tabs saved with the activity, then starts the web
 * session at the pending destination (null lets startSession pick the route).
 */
public final class MainStartupEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Bundle savedState;

    public MainStartupEffect(MainActivity activity, Bundle savedState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MainStartupEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainStartupEffect(this.activity, this.savedState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HybridViewModel viewModel = this.activity.getViewModel();
        viewModel.restoreState(this.savedState);
        // The destination is read at the moment the effect runs, so a value set after that is not
        // seen by this call.
        viewModel.startSession((String) this.activity.pendingDestination.getValue());
        return Unit.INSTANCE;
    }
}
