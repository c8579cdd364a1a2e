// Stand-in for the library holder (R8 name i.x_2) whose view (h_3) a kind-1 AnimationFrameListener
// redraws through its parent on every animation frame.
package i;

import android.view.View;

public final class x_2 {
    public View h_3;
}
