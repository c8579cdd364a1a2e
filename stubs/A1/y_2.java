// Stand-in for AndroidX fragment's Fragment (R8 name A1.y_2), state only: R = its lifecycle, y = its host,
// j() = the child fragment manager.
package A1;

import androidx.lifecycle.LifecycleOwner;

public class y_2 implements LifecycleOwner {
    public final androidx.lifecycle.LifecycleRegistry R = new androidx.lifecycle.LifecycleRegistry(this);
    public C_2 y;
    public String tag;
    private final T_2 children = new T_2();

    public T_2 j() {
        return children;
    }

    @Override public androidx.lifecycle.LifecycleRegistry getLifecycle() {
        return R;
    }
}
