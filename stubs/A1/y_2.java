// Stand-in for AndroidX fragment's Fragment (R8 name A1.y_2), state only: R = its lifecycle, y = its host,
// j() = the child fragment manager.
package A1;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.w_2;

public class y_2 implements w_2 {
    public final androidx.lifecycle.y_2 R = new androidx.lifecycle.y_2(this);
    public C_2 y;
    public String tag;
    private final T_2 children = new T_2();

    public T_2 j() {
        return children;
    }

    @Override public androidx.lifecycle.y_2 h() {
        return R;
    }

    @Override public Lifecycle getLifecycle() {
        return R;
    }
}
