// Stand-in for AndroidX fragment's FragmentActivity.HostCallbacks (R8 name A1.C_2): q = the fragment manager,
// r = the host activity (onGetHost).
package A1;

public final class C_2 {
    public final T_2 q = new T_2();
    public final Object r;

    public C_2(ir.melvator.app.MainActivity activity) {
        this.r = activity;
        q.host = this;
    }
}
