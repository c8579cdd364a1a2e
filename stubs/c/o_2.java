// Stand-in for AndroidX activity's EdgeToEdgeApi29 (R8 name c.o_2): no status bar contrast scrim; the navigation
// bar keeps the system contrast (auto night mode).
package c;

import android.view.View;
import android.view.Window;

public class o_2 extends n_2 {
    @Override public void b(A_2 statusBarStyle, A_2 navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.b(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
