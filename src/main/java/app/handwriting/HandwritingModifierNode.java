/*
 * Node that feeds pointer events and cancellation to a single PointerInputChain whose handler is a
 * SwitchingPointerInputHandler of kind 0 bound back to this node, records whether it currently has
 * focus, and reports its handwriting area converted to pixels. The callback passed in is only
 * stored here, on a public field, for code that holds the node.
 */
package app.handwriting;

import focus.FocusInfo;
import focus.FocusListener;
import focus.FocusRequesterModifierNode;


import nodes.BoundsFactory;
import nodes.DelegateHost;
import nodes.HandwritingArea;
import nodes.NodeAccess;
import nodes.PointerInputNode;

import pointer.PassKind;
import pointer.PointerInputChain;
import pointer.PointerEvent;

import units.DensityScope;

import kotlin.jvm.functions.Function0;

public final class HandwritingModifierNode extends DelegateHost implements PointerInputNode, FocusListener, FocusRequesterModifierNode {
    public final PointerInputChain delegate;
    public Function0 callback;
    public boolean focused;

    public HandwritingModifierNode(Function0 callback) {
        this.callback = callback;
        // Kind 0 makes the handler run its per-gesture block with this node as target, so the
        // target given here must be this HandwritingModifierNode.
        SwitchingPointerInputHandler handler = new SwitchingPointerInputHandler(0, this);
        PointerInputChain chain = new PointerInputChain(null, null, handler);
        attachDelegate(chain);
        delegate = chain;
    }

    @Override
    public final void onPointerEvent(PointerEvent event, PassKind pass, long bounds) {
        delegate.onPointerEvent(event, pass, bounds);
    }

    @Override
    public final void onCancel() {
        delegate.onCancel();
    }

    @Override
    public final void onFocusChanged(FocusInfo focusState) {
        // focused starts false and is overwritten on each focus change.
        focused = focusState.hasFocus();
    }

    @Override
    public final long getHandwritingArea() {
        HandwritingArea area = androidx.compose.foundation.text.handwriting.a_2.a;
        DensityScope density = NodeAccess.nodeOf(this).density;
        return BoundsFactory.pack(density.toPixels(area.left), density.toPixels(area.top), density.toPixels(area.right), density.toPixels(area.bottom));
    }
}
