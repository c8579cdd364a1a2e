/*
 * Sets a graphics layer's i and j from the current scale value and a from enabled; scale is read
 * on each invocation, so a later State value shows on the next run.
 */
package app.offline;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both kinds do the same thing. The current value of scale, which must be a Number, goes to both i
 * and j; a receives 1.0 when enabled and 0.45 otherwise.
 */
public final class PressScaleLayerBlock implements Function1
{
    public final int kind;
    public final boolean enabled;
    public final State scale;
    public PressScaleLayerBlock(boolean enabled, State scale, int kind) { this.kind = kind; this.enabled = enabled; this.scale = scale; }
    @Override
    public Object invoke(Object value)
    {
        int kind = this.kind;
        i0.E_2 scope;
        scope = (i0.E_2)value;
        switch (kind) {
        case 0:
            // A null receiver throws here before any setter runs.
            Intrinsics.checkNotNullParameter(scope, "$this$graphicsLayer");
            // scale's value is read separately for i and j; a non-Number value throws
            // ClassCastException.
            scope.i(((Number)scale.getValue()).floatValue());
            scope.j(((Number)scale.getValue()).floatValue());
            // Example: enabled false with scale 0.9 sets i and j to 0.9 and a to 0.45.
            scope.a(enabled ? 1.0F : 0.45F);
            return Unit.INSTANCE;
        default:
            Intrinsics.checkNotNullParameter(scope, "$this$graphicsLayer");
            scope.i(((Number)scale.getValue()).floatValue());
            scope.j(((Number)scale.getValue()).floatValue());
            scope.a(enabled ? 1.0F : 0.45F);
            return Unit.INSTANCE;
        }
    }
}
