/*
 * Runs as the body of a coroutineScope call. The instance built by the constructor is only a
 * template: create copies the node, coordinates, rect source and request state into a fresh
 * instance bound to the scope and continuation, and invoke runs invokeSuspend on that copy at
 * once. invokeSuspend launches NodeBoundsJob and NodeStateJob on the scope without waiting for
 * them. The enclosing coroutineScope is what keeps the caller suspended until both finish.
 */
package coroutines;

import A0.K;
import A0.l0_2;

import B0.q1_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * A coroutine block that starts two child jobs on the scope it is given. They share the same node,
 * coordinates and request state.
 */
public final class BringChildIntoViewJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create, not by the constructor, and read only by invokeSuspend.
     */
    public Object scope;
    public final BringIntoViewResponderNode node;
    public final l0_2 coordinates;
    public final K rectProvider;
    public final q1_2 state;

    /**
     * The arity 2 given to the base class matches invoke's two arguments, the scope and the
     * continuation.
     */
    public BringChildIntoViewJob(BringIntoViewResponderNode responderNode, l0_2 layoutCoordinates, K k, q1_2 requestState, Continuation continuation) {
        super(2, continuation);
        this.node = responderNode;
        this.coordinates = layoutCoordinates;
        this.rectProvider = k;
        this.state = requestState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failure; otherwise that value is not
        // used.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Both children are started on the same scope. The first call's result is dropped and only
        // the second's is returned.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NodeBoundsJob(this.node, this.coordinates, this.rectProvider, null));
        return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NodeStateJob(this.node, this.state, null));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BringChildIntoViewJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh copy, and invoke runs invokeSuspend on that copy, so this
        // instance can be invoked repeatedly.
        BringChildIntoViewJob job = new BringChildIntoViewJob(this.node, this.coordinates, this.rectProvider, this.state, continuation);
        // invokeSuspend reads scope, so scope must be set before it runs.
        job.scope = obj;
        return job;
    }
}
