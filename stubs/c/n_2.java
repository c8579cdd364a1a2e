// Stand-in for AndroidX activity's EdgeToEdgeApi28 (R8 name c.n_2): content goes into the short-edge cutouts.
package c;

import android.view.Window;
import android.view.WindowManager;

public class n_2 extends m_2 {
    @Override public void a(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
