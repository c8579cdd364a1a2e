// Stand-in for Compose foundation's TextFieldPreparedSelection (f = selection, g = text).
package I;

public final class O_2 {
    public final Q0.u_2 a;
    public final Q0.o_2 b;
    public final E.F0_2 c;
    public final f0_2 d;
    public long f;
    public L0.g_2 g;

    public O_2(Q0.u_2 value, Q0.o_2 options, E.F0_2 layout, f0_2 state) {
        this.a = value;
        this.b = options;
        this.c = layout;
        this.d = state;
        this.f = value.b;
        this.g = value.a;
    }
}
