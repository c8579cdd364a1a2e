// Stand-in for Compose UI's AndroidComposeView: the ViewGroup that hosts a composition. y0_3 = the
// actions queued for the end of the current apply-changes pass; y() = the bounds of the focused
// composable (nothing is laid out here, so there is none: null); getLayoutDirection_2() = the view's
// layout direction as Compose's LayoutDirection; i(view, direction, rect) = the owner's focus request,
// which moves Android focus into this view unless it already holds it.
package B0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class C_2 extends ViewGroup {
    public final r.E_2 y0_3 = new r.E_2();

    public C_2(Context context) {
        super(context);
    }

    /**
     * Children are never placed here; AndroidComposeView lays out its content in onLayout.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public h0.c_2 y() {
        return null;
    }

    public X0.m_2 getLayoutDirection_2() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? X0.m_2.Rtl : X0.m_2.Ltr;
    }

    public static boolean i(C_2 view, g0.d_2 direction, h0.c_2 rect) {
        if (view.isFocused() || view.hasFocus()) {
            return true;
        }
        Integer androidDirection = direction == null ? null : g0.f_2.C(direction.a);
        return view.requestFocus(androidDirection != null ? androidDirection : View.FOCUS_DOWN,
                rect == null ? null : i0.D_2.u(rect));
    }
}
