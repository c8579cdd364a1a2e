// Stand-in for AndroidX activity's Api33Impl (R8 name b1.n_2): a = getOnBackInvokedDispatcher.
package b1;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public final class n_2 {
    private n_2() {}

    public static OnBackInvokedDispatcher a(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
