// Stand-in for Compose UI's ViewCompatShims.setImportantForContentCapture(view, YES) (API 30+).
package E0;

import android.view.View;

public final class c_2 {
    public static void f(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }
}
