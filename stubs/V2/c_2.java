// Stand-in for AndroidX fragment's FragmentController (R8 name V2.c_2): f = the host callbacks, t() =
// noteStateNotSaved.
package V2;

public final class c_2 {
    public final A1.C_2 f;

    public c_2(int kind, A1.C_2 host) {
        this.f = host;
    }

    public void t() {
        f.q.R();
    }
}
