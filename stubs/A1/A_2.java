// Stand-in for AndroidX fragment's FragmentActivity listener lambda (R8 name A1.A_2; kind 0 = configuration
// changed, 1 = new intent): both tell the fragments the state is no longer saved.
package A1;

import androidx.core.util.Consumer;

import ir.melvator.app.MainActivity;

public final class A_2 implements Consumer<Object> {
    public final MainActivity a;
    public final int kind;

    public A_2(MainActivity activity, int kind) {
        this.a = activity;
        this.kind = kind;
    }

    @Override public void accept(Object value) {
        a.fragmentController.t();
    }
}
