// Stand-in for AndroidX fragment's FragmentActivity saved-state provider lambda (R8 name A1.z_2): on save, marks
// the fragments CREATED and moves the fragment lifecycle to ON_STOP; saves an empty bundle.
package A1;

import android.os.Bundle;

import ir.melvator.app.MainActivity;

public final class z_2 implements c.j_2.SavedStateProvider {
    public final MainActivity a;
    public final int kind;

    public z_2(MainActivity activity, int kind) {
        this.a = activity;
        this.kind = kind;
    }

    @Override public Bundle saveState() {
        while (MainActivity.dispatchPendingStart(a.fragmentController.f.q)) {
        }
        a.lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        return new Bundle();
    }
}
