package app.adapters;

import B0.C_2;

/**
 * Getter whose variant picks the receiver type. a() and get() return the same value.
 */
public final class ValueGetterAdapter extends u3.l_2 implements A3.c_2 {
    public final int variant;

    public ValueGetterAdapter(int flags, int variant, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object get() {
        Object target = this.f;
        switch (this.variant) {
            case 0:
                return ((C_2) target).getLayoutDirection_2();
            case 1:
                return ((P.X_2) target).getValue();
            default:
                return ((g0.j_2) target).l;
        }
    }

    @Override
    public final Object a() {
        return get();
    }

    @Override
    public final A3.a_2 b() {
        // b() returns this adapter itself.
        u3.t_2.a.getClass();
        return this;
    }
}
