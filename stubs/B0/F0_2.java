// Stand-in for Compose UI's ComposeView: a View (FrameLayout) that holds one composition
// (P.o_2). setContent schedules a pass on the main looper; attaching runs a pending pass at once;
// detaching disposes the composition (its effects stop). Nothing is drawn. The content gets this view's
// HapticFeedback (B0.G0_2.h).
package B0;

import android.content.Context;
import android.widget.FrameLayout;
import kotlin.jvm.functions.Function2;

public class F0_2 extends FrameLayout {
    public final P.o_2 composition = new P.o_2();
    private Function2 content;

    public F0_2(Context context) {
        super(context);
        androidx.compose.ui.viewinterop.a_2.host(composition, this);
    }

    /**
     * The parent is dropped, so the content does not compose under it as it would in ComposeView.
     */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(Function2 content) {
        q0.a_2 haptics = new q0.a_2(this);
        this.content = (composer, changed) -> {
            P.b_2.a(G0_2.h.a(haptics), content, (P.o_2) composer, 0);
            return kotlin.Unit.INSTANCE;
        };
        composition.setContent(this.content);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content != null) {
            composition.setContent(content);
            composition.recomposeNow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        composition.dispose();
        super.onDetachedFromWindow();
    }
}
