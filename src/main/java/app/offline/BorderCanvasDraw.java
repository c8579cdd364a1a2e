/*
 * Draws an overlay on a canvas scope. A path covers the area from offset 0 to scope.d(), and
 * scope.G draws it. When indicatorState.highlight is set and bounds is non-null, a rounded
 * rectangle at bounds is added to that path and a rounded outline in color is stroked over the
 * same bounds. Both steps read one highlightVisible value and one bounds snapshot, so the added
 * contour and the outline appear together or not at all.
 */
package app.offline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BorderCanvasDraw implements Function1 {
    public final GuideBounds bounds;

    public BorderCanvasDraw(GuidePlacement indicatorState, GuideBounds bounds, long color) {
        this.indicatorState = indicatorState;
        this.bounds = bounds;
        this.color = color;
    }

    public final long color;
    public final GuidePlacement indicatorState;

    @Override
    public final Object invoke(Object scopeArg) {
        k0.d_2 scope = (k0.d_2) scopeArg;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        // Dim the whole canvas, leaving a rounded cut-out around the highlighted bounds
        i0.f_2 path = i0.h_2.a();
        path.f(1);
        i0.B_2.b(path, U3.l_2.o(0L, scope.d()));
        boolean highlightVisible = indicatorState.highlight;
        GuideBounds bounds = this.bounds;
        if (highlightVisible && bounds != null) {
            float radius = scope.M(16);
            // Puts radius into both 32-bit halves of one long: 40.0f (bits 0x42200000) gives
            // 0x4220000042200000. Unpacking into radiusX and radiusY and repacking yields the same
            // long, so all four corners share one radius.
            long packedRadius = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
            float radiusX = Float.intBitsToFloat((int) (packedRadius >> 32));
            float radiusY = Float.intBitsToFloat((int) (packedRadius & 0xffffffffL));
            long cornerRadius = (long) Float.floatToRawIntBits(radiusX) << 32
                    | Float.floatToRawIntBits(radiusY) & 0xffffffffL;
            i0.B_2.a(path, new h0.d_2(bounds.left, bounds.top, bounds.right, bounds.bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius));
        }
        scope.G(path, i0.o_2.b(0.74F, i0.o_2.b));
        if (highlightVisible && bounds != null) {
            float left = bounds.left;
            long leftBits = Float.floatToRawIntBits(left);
            float top = bounds.top;
            // The 0xffffffffL mask stops a negative coordinate's sign bit from spreading into the
            // upper half. For example, top = -1.0f has bits 0xBF800000, and without the mask the
            // upper 32 bits holding left would become all ones.
            long topLeft = leftBits << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            float width = bounds.right - left;
            float height = bounds.bottom - top;
            long widthBits = Float.floatToRawIntBits(width);
            // Width goes in the high half and height in the low half: bounds 10, 20, 110, 70 give
            // width 100 and height 50.
            long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
            float radius = scope.M(16);
            long radiusBits = Float.floatToRawIntBits(radius);
            long cornerRadius = Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32;
            k0.h_2 stroke = new k0.h_2(scope.M(2), 0.0F, 0, 0, 30);
            scope.m(color, topLeft, size, cornerRadius, stroke);
        }
        return Unit.INSTANCE;
    }
}
