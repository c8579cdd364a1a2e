/*
 * Adapts two receiver methods to Kotlin's two-argument Function2. Variant 0 forwards a direction
 * and a rectangle to C_2.i and returns its result. Any other variant handles a focus-state change
 * on a v.K node: it compares the previous and current states and, when they differ, notifies the
 * node's listener, updates its position observer and emits focus interactions. The variant must
 * match the receiver type given to the constructor.
 */
package app.adapters;

import B0.C_2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StateChangeAdapter extends FunctionReferenceImpl implements Function2 {
    /**
     * 0 selects the C_2 forwarding branch; every other value selects the focus-change branch.
     */
    public final int variant;

    public StateChangeAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object target = this.receiver;
        switch (this.variant) {
            case 0: {
                g0.d_2 focusDirection = (g0.d_2) p0;
                h0.c_2 focusRect = (h0.c_2) p1;
                return C_2.i((C_2) target, focusDirection, focusRect);
            }
            default: {
                g0.r_2 previousState = (g0.r_2) p0;
                g0.r_2 currentState = (g0.r_2) p1;
                v.K focusableNode = (v.K) target;
                // Work happens only when the node's r_3 flag is set and a() differs between the
                // two states; equal states return Unit with no side effects.
                if (focusableNode.r_3) {
                    boolean focused = currentState.a();
                    if (focused != previousState.a()) {
                        // The new focus value goes to the ActivityActionAdapter stored in v_3
                        // before any other update.
                        ActivityActionAdapter focusChangeListener = focusableNode.v_3;
                        if (focusChangeListener != null) {
                            focusChangeListener.invoke(focused);
                        }
                        if (focused) {
                            BuildersKt.launch(focusableNode.y0(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new v.J(focusableNode, null));
                            Ref.ObjectRef holder = new Ref.ObjectRef();
                            A0.m_2.q(focusableNode, new A0.K(holder, focusableNode, 15));
                            // A non-null element after q becomes a ClassCastException, so q must
                            // leave holder empty for focus gain to continue.
                            if (holder.element != null) {
                                throw new ClassCastException();
                            }
                            A0.l0_2 coordinates = focusableNode.x;
                            // The observer gets coordinates x only when they exist and R0().r_3 is
                            // true; on focus loss it gets null instead.
                            if (coordinates != null && coordinates.R0().r_3) {
                                v.L_2 positionObserver = focusableNode.N0();
                                if (positionObserver != null) {
                                    positionObserver.J0(focusableNode.x);
                                }
                            }
                        } else {
                            v.L_2 positionObserver = focusableNode.N0();
                            if (positionObserver != null) {
                                positionObserver.J0(null);
                            }
                        }
                        A0.m_2.m(focusableNode);
                        y.k_2 interactionSource = focusableNode.u;
                        if (interactionSource != null) {
                            if (focused) {
                                // w tracks the last emitted d_2. Gaining focus first emits an e_2
                                // for any previous d_2 and then a new one, while losing focus
                                // emits only the e_2, so at most one d_2 stays unmatched.
                                y.d_2 previousFocus = focusableNode.w;
                                if (previousFocus != null) {
                                    focusableNode.M0(interactionSource, new y.e_2(previousFocus));
                                    focusableNode.w = null;
                                }
                                y.d_2 newFocus = new y.d_2();
                                focusableNode.M0(interactionSource, newFocus);
                                focusableNode.w = newFocus;
                            } else {
                                y.d_2 previousFocus = focusableNode.w;
                                if (previousFocus != null) {
                                    focusableNode.M0(interactionSource, new y.e_2(previousFocus));
                                    focusableNode.w = null;
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
