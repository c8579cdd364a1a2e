/*
 * Pointer-input handler whose integer kind picks one of five gesture routines and how the target
 * object is cast for it: 0 for a HandwritingModifierNode, 1 for a BoundsHolder, 2 for a TapTarget,
 * 3 for a ChangeTracker and any other value for a HandwritingState. Each routine runs as a
 * suspending call on the given PointerScope and continuation, and invoke hands back either the
 * coroutine suspension marker or Unit.
 */
package app.handwriting;

import bounds.BoundsHolder;
import bounds.BoundsObserver;
import bounds.GestureLatchLambda;

import callbacks.KeyAction;
import callbacks.LatchAction;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScopeKt;

import gestures.ClockSnapshot;
import gestures.ClockType;
import gestures.GestureStateLambda;
import gestures.GestureLoop;
import gestures.GestureUtils;
import gestures.HandwritingState;
import gestures.PointerLoop;
import gestures.ScopeHolder;


import pointer.PointerAction;
import pointer.PointerScope;


import sync.Latch;

import taps.ChangeTracker;
import taps.ChangeTrackingBlock;
import taps.TapTarget;
import taps.TapTracker;

public final class SwitchingPointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object target;

    public SwitchingPointerInputHandler(int kind, Object target) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A kind paired with a target of the wrong type fails with ClassCastException at that
        // case's cast.
        switch (kind) {
            case 0: {
                Object b = GestureUtils.forEachGesture(scope, new HandwritingGestureBlock((HandwritingModifierNode) target, null), continuation);
                // Returning the suspension marker unchanged lets the caller resume later; any
                // other completion value, such as the per-gesture loop finishing without
                // suspending, is reported as Unit.
                return b == suspended ? b : unit;
            }
            case 1: {
                Object result = CoroutineScopeKt.coroutineScope(new BoundsObserver(scope, (BoundsHolder) target, null), continuation);
                return result == suspended ? result : unit;
            }
            case 2: {
                TapTarget value = (TapTarget) target;
                // getClass() throws NullPointerException when the target is null, before any
                // tracker or action is built.
                value.getClass();
                TapTracker tracker = new TapTracker(value, null);
                PointerAction action = new PointerAction(3, value);
                ClockType clock = ClockSnapshot.DEFAULT;
                Object result = CoroutineScopeKt.coroutineScope(new PointerLoop(scope, tracker, action, new ScopeHolder(scope), null), continuation);
                return result == suspended ? result : unit;
            }
            case 3: {
                Object b = GestureUtils.forEachGesture(scope, new ChangeTrackingBlock((ChangeTracker) target, null), continuation);
                return b == suspended ? b : unit;
            }
            default: {
                // One Latch is shared by the latch lambda, the KeyAction and the LatchAction
                // passed to the loop, and the two GestureStateLambda instances differ only in
                // their 0 and 1 argument.
                Latch latch = new Latch();
                HandwritingState recognizer = (HandwritingState) target;
                Object result = CoroutineScopeKt.coroutineScope(new GestureLoop(recognizer, scope, new GestureLatchLambda(6, recognizer, latch), new KeyAction(latch, scope, recognizer, 15), new GestureStateLambda(recognizer, 0), new GestureStateLambda(recognizer, 1), new LatchAction(13, latch, recognizer), null), continuation);
                return result == suspended ? result : unit;
            }
        }
    }
}
