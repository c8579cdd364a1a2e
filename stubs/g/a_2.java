// Stand-in for AndroidX core's SoftwareKeyboardControllerCompat (R8 name g.a_2): the view whose keyboard it controls.
package g;

import android.view.View;

public final class a_2 {
    public final View a;

    public a_2(View view) {
        this.a = view;
    }
}
