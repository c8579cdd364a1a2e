/*
 * Wraps one of three receivers as a zero-argument Kotlin property reference. Variant 0 reads a C_2
 * layout direction, 1 reads a Compose MutableState value, and any other value reads field l of
 * g0.j_2.
 */
package app.adapters;

import androidx.compose.runtime.MutableState;

import B0.C_2;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

/**
 * Getter whose variant picks the receiver type. invoke() and get() return the same value.
 */
public final class ValueGetterAdapter extends PropertyReference0Impl implements KProperty0 {
    public final int variant;

    /**
     * The argument order differs from the superclass: flags comes first here but last in the super
     * call.
     */
    public ValueGetterAdapter(int flags, int variant, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object get() {
        Object target = this.receiver;
        switch (this.variant) {
            case 0:
                return ((C_2) target).getLayoutDirection_2();
            case 1:
                return ((MutableState) target).getValue();
            default:
                return ((g0.j_2) target).l;
        }
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final KCallable computeReflected() {
        // Without kotlin-reflect, Reflection.property0 returns this adapter itself.
        return Reflection.property0(this);
    }
}
