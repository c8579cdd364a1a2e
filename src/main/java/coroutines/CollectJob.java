package coroutines;

import A0.K;
import A0.l0_2;

import B0.q1_2;

import D3.u_2;
import D3.x_2;

import kotlin.Unit;

/**
 * A coroutine block that starts two child jobs on the scope it is given. They share the same node,
 * coordinates and request state.
 */
public final class CollectJob extends m3.i_2 implements t3.e_2 {
    public Object scope;
    public final SizeModifierNode flow;
    public final l0_2 layout;
    public final K modifiers;
    public final q1_2 state;

    public CollectJob(SizeModifierNode sizeModifierNode, l0_2 layoutCoordinates, K k, q1_2 requestState, k3.c_2 continuation) {
        super(2, continuation);
        this.flow = sizeModifierNode;
        this.layout = layoutCoordinates;
        this.modifiers = k;
        this.state = requestState;
    }

    @Override
    public final Object k(Object obj) {
        n2.a_2.L(obj);
        u_2 coroutineScope = (u_2) this.scope;
        // Both children are started on the same scope. The first call's result is dropped and only
        // the second's is returned.
        x_2.r(coroutineScope, null, new NodeBoundsJob(this.flow, this.layout, this.modifiers, null), 3);
        return x_2.r(coroutineScope, null, new NodeStateJob(this.flow, this.state, null), 3);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((CollectJob) h((u_2) obj, (k3.c_2) obj2)).k(Unit.INSTANCE);
    }

    @Override
    public final k3.c_2 h(Object obj, k3.c_2 continuation) {
        // Each invocation gets a fresh copy, and f runs k on that copy, so this instance can be
        // invoked repeatedly.
        CollectJob collectJob = new CollectJob(this.flow, this.layout, this.modifiers, this.state, continuation);
        // k reads scope, so scope must be set before k runs.
        collectJob.scope = obj;
        return collectJob;
    }
}
