// Stand-in for AndroidX core's WindowInsetsControllerCompat.Impl30 (R8 name p1.f0_2, under the merged U3.d_2):
// the platform WindowInsetsController of the window.
package p1;

import android.os.Build;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class f0_2 extends U3.d_2 {
    public final Window a;
    public final g.a_2 b;

    public f0_2(Window window, g.a_2 keyboard) {
        this.a = window;
        this.b = keyboard;
    }

    @Override public void a0(boolean light) {
        a.getInsetsController().setSystemBarsAppearance(light ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    @Override public void b0(boolean light) {
        a.getInsetsController().setSystemBarsAppearance(light ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Override public void c0() {
        a.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    @Override public void d0() {
        a.getInsetsController().show(WindowInsets.Type.systemBars());
    }

    // Compat type bits: 1 status bars, 2 navigation bars, 4 caption bar, 8 IME, 512 system overlays.
    @Override public void H(int types) {
        // Compat bits 16 to 128 (system gestures, mandatory system gestures, tappable element,
        // display cutout) are dropped here, whereas AndroidX's type conversion maps them to
        // platform types as well.
        int platform = 0;
        if ((types & 1) != 0) platform |= WindowInsets.Type.statusBars();
        if ((types & 2) != 0) platform |= WindowInsets.Type.navigationBars();
        if ((types & 4) != 0) platform |= WindowInsets.Type.captionBar();
        if ((types & 8) != 0) platform |= WindowInsets.Type.ime();
        if ((types & 512) != 0 && Build.VERSION.SDK_INT >= 34) platform |= WindowInsets.Type.systemOverlays();
        a.getInsetsController().hide(platform);
    }
}
