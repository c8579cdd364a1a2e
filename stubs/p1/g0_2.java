// Stand-in for AndroidX core's WindowInsetsControllerCompat.Impl35 (R8 name p1.g0_2): same as Impl30.
package p1;

import android.view.Window;

public class g0_2 extends f0_2 {
    public g0_2(Window window, g.a_2 keyboard) {
        super(window, keyboard);
    }
}
