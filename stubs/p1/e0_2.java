// Stand-in for AndroidX core's WindowInsetsControllerCompat.Impl for APIs below 30 (R8 name p1.e0_2, under the
// merged U3.d_2): light bar icons, hide/show and the swipe behaviour through the decor view's system UI flags.
package p1;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class e0_2 extends U3.d_2 {
    public final Window a;
    public final g.a_2 b;

    public e0_2(Window window, g.a_2 keyboard) {
        this.a = window;
        this.b = keyboard;
    }

    private void flag(int flag, boolean on) {
        View decor = a.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    @Override public void a0(boolean light) {
        if (light) {
            a.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            a.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        flag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    @Override public void b0(boolean light) {
        if (light) {
            a.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            a.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        flag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    // Bars shown by a swipe stay transient.
    @Override public void c0() {
        flag(View.SYSTEM_UI_FLAG_IMMERSIVE, false);
        flag(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, true);
    }

    @Override public void d0() {
        flag(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, false);
    }

    /**
     * Only the status-bar (1) and navigation-bar (2) bits take effect; the ime bit (8) is ignored,
     * whereas the library also hides the soft keyboard for it.
     */
    @Override public void H(int types) {
        if ((types & 1) != 0) flag(View.SYSTEM_UI_FLAG_FULLSCREEN, true);
        if ((types & 2) != 0) flag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, true);
    }
}
