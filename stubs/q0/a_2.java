// Stand-in for Compose UI's HapticFeedback (a = performHapticFeedback(LongPress)) on a host view.
package q0;

import android.view.HapticFeedbackConstants;
import android.view.View;

public class a_2 {
    public final View view;

    public a_2(View view) {
        this.view = view;
    }

    public void a() {
        if (view != null) view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}
