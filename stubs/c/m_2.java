// Stand-in for AndroidX activity's EdgeToEdge implementation (R8 name c.m_2, the base merged with Api26):
// b = setUp (draw behind the bars, bar colours from the styles, light or dark bar icons), a =
// adjustLayoutInDisplayCutoutMode (nothing before API 28).
package c;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class m_2 {
    public void b(A_2 statusBarStyle, A_2 navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        } else {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
        g.a_2 keyboard = new g.a_2(view);
        U3.d_2 controller = Build.VERSION.SDK_INT >= 30 ? new p1.f0_2(window, keyboard) : new p1.e0_2(window, keyboard);
        controller.b0(!statusBarIsDark);
        controller.a0(!navigationBarIsDark);
    }

    public void a(Window window) {
    }
}
