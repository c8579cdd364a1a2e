// Stand-in for AndroidX fragment's FragmentActivity OnContextAvailableListener lambda (R8 name A1.B_2): attaches
// the fragment host once the activity has a context.
package A1;

import ir.melvator.app.MainActivity;

public final class B_2 {
    public final MainActivity b;
    public final int kind;

    public B_2(MainActivity activity, int kind) {
        this.b = activity;
        this.kind = kind;
    }

    public void a(c.j_2 context) {
        C_2 host = b.fragmentController.f;
        host.q.host = host;
    }
}
