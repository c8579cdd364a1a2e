// Stand-in for AndroidX core's SoftwareKeyboardControllerCompat (R8 name g.a_2): the view whose keyboard it controls.
// R8 merged another library class in here: f = its i.x_2 holder, whose view a kind-1 AnimationFrameListener redraws.
package g;

import android.view.View;

public final class a_2 {
    public final View a;
    public Object f;

    public a_2(View view) {
        this.a = view;
    }
}
