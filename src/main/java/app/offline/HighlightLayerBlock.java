/*
 * Turns a highlight progress from 0 to 1 into layer values for a drawer destination.
 */
package app.offline;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * graphicsLayer block of a drawer destination's logo (kind 1) or icon (kind 2): the selected one
 * grows a little and is drawn fully opaque, the others stay at their resting size and fade.
 */
public final class HighlightLayerBlock implements Function1 {
    public final State progress;
    public final int kind;

    public HighlightLayerBlock(State progress, int kind) {
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        i0.E_2 scope = (i0.E_2) value;
        Intrinsics.checkNotNullParameter(scope, "$this$graphicsLayer");
        // The progress state is read on every call, so the block follows the state as it changes.
        // At 0.5 the logo gets a scale of 1.03 and an icon 1.05, and any kind other than 1 takes
        // the icon factor.
        float highlight = ((Number) this.progress.getValue()).floatValue();
        // The logo grows by up to 6%, an icon by up to 10%.
        float scale = 1.0F + (this.kind == 1 ? 0.06F : 0.1F) * highlight;
        scope.i(scale);
        scope.j(scale);
        // The value passed to a runs from 0.8 with no highlight to 1.0 at full highlight; at 0.5
        // it is 0.9.
        scope.a(0.8F + 0.2F * highlight);
        return Unit.INSTANCE;
    }
}
