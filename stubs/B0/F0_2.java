// Stand-in for Compose UI's ComposeView: a View (FrameLayout) that holds one composition
// (P.o_2). setContent schedules a pass on the main looper; attaching runs a pending pass at once;
// detaching disposes the composition (its effects stop). Nothing is drawn.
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

    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(Function2 content) {
        this.content = content;
        composition.setContent(content);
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
