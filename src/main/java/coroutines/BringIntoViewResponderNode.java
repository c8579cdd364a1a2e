/*
 * Answers bring-into-view requests for a layout node. h0 builds a request state from the node, the
 * coordinates and k, then runs BringChildIntoViewJob through coroutineScope, which returns only
 * after the job's two children end. rectInNode is the static helper used with the same node: it
 * packs the top-left of the bounds from w into a long and hands that to g on k's rectangle. It
 * yields a rectangle only after e0 has marked the node attached.
 */
package coroutines;

import A0.K;
import A0.l0_2;
import A0.m_2;
import A0.x_2;

import B0.q1_2;

import b0.o_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScopeKt;

import x.j_2;

import y0.p_2;

public final class BringIntoViewResponderNode extends o_2 implements F0.a_2, x_2 {
    public boolean attached;
    public j_2 bringIntoViewRequester;

    public static final h0.c_2 rectInNode(BringIntoViewResponderNode sizeModifierNode, l0_2 coordinates, K k) {
        h0.c_2 rect = null;
        // Returns null unless the node flag r_3 and attached both hold, the given coordinates'
        // node has r_3 set, and k supplies a rectangle.
        if (sizeModifierNode.r_3 && sizeModifierNode.attached) {
            l0_2 nodeCoordinates = m_2.t(sizeModifierNode);
            l0_2 attachedCoordinates = coordinates.R0().r_3 ? coordinates : null;
            // Because && short-circuits, k.a() is called only when the coordinates qualify. rect
            // is then either null or the value returned by g, never k's rectangle as it came.
            if (attachedCoordinates != null && (rect = (h0.c_2) k.a()) != null) {
                h0.c_2 bounds = nodeCoordinates.w(attachedCoordinates, false);
                // top-left corner packed as an offset: x in the high 32 bits, y in the low 32 bits
                long left = Float.floatToRawIntBits(bounds.a);
                // The mask stops a negative y from sign-extending over x. For example, x = 10f
                // (0x41200000) and y = 20f (0x41A00000) pack to 0x4120000041A00000.
                rect = rect.g(Float.floatToRawIntBits(bounds.b) & 0xffffffffL | left << 32);
            }
        }
        return rect;
    }

    @Override
    public final void e0(p_2 store) {
        // This is the only place in this class that sets attached, which rectInNode requires.
        this.attached = true;
    }

    @Override
    public final boolean z0() {
        return false;
    }

    @Override
    public final Object h0(l0_2 coordinates, K k, Continuation continuation) {
        q1_2 requestState = new q1_2(this, coordinates, k, 1);
        // Built with a null continuation as a template; coroutineScope invokes it, and create
        // makes the bound copy that actually runs. The same request state is passed on to
        // NodeStateJob.
        BringChildIntoViewJob collectJob = new BringChildIntoViewJob(this, coordinates, k, requestState, null);
        Object result = CoroutineScopeKt.coroutineScope(collectJob, continuation);
        // The suspended marker is passed up so the caller suspends. Any other result is replaced
        // by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
