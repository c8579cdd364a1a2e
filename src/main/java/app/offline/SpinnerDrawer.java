/*
 * Paints one of two animated frames onto the receiver passed to invoke, chosen by kind. It uses
 * the primary and gold colours from state and the number read from progress.g. That number is read
 * on every call, so each new value yields a different frame. Kind 0 computes the centre and issues
 * three phased calls, one call scaled at 0.35, and one angled call whose box is inset on all
 * sides. Any other kind issues one background call and two angled calls turning in opposite
 * directions.
 */
package app.offline;

public final class SpinnerDrawer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ShellPaint state;
    public final u.A_2 progress;

    public SpinnerDrawer(ShellPaint state, u.A_2 progress, int i) {
        this.kind = i;
        this.state = state;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        k0.d_2 Canvas = (k0.d_2) obj;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
                // The canvas size is packed as two float bit patterns: width in the high half, height in the low half.
                float centerX = Float.intBitsToFloat((int) (Canvas.d() >> 32)) / 2;
                float centerY = Float.intBitsToFloat((int) (Canvas.d() & 0xFFFFFFFFL)) / 2;
                long centerXBits = Float.floatToRawIntBits(centerX);
                // The centre is packed the same way, with x in the high 32 bits and y in the low
                // 32 bits. For example, a 200 by 100 size gives x 100 and y 50.
                long center = (centerXBits << 32) | (Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL);
                for (int i2 = 0; i2 < 3; i2++) {
                    // Phases are spaced a third apart and wrapped into [0,1). For example, a
                    // progress of 0.5 gives 0.5, 0.8333 and 0.1667, the last from 1.1667 mod 1.
                    float phase = ((i2 / 3.0f) + ((Number) this.progress.g.getValue()).floatValue()) % 1.0f;
                    // As the phase grows, the first argument to i0.o_2.b falls from 0.32 toward 0,
                    // while the factor on h0.e_2.c grows from 0.27 toward 0.49.
                    k0.d_2.s(Canvas, i0.o_2.b((1.0f - phase) * 0.32f, this.state.primary), ((phase * 0.22f) + 0.27f) * h0.e_2.c(Canvas.d()), center, new k0.h_2(Canvas.M(1.5f), 0.0f, 0, 0, 30), 104);
                }
                k0.d_2.K(Canvas, new i0.C_2(kotlin.collections.CollectionsKt.listOf(new i0.o_2(i0.o_2.b(0.2f, this.state.primary)), new i0.o_2(i0.o_2.f))), h0.e_2.c(Canvas.d()) * 0.35f, center, 0.0f, null, 120);
                long arcColor = i0.o_2.b(0.8f, this.state.gold);
                float floatValue = ((Number) this.progress.g.getValue()).floatValue() * 360.0f;
                long arcTopLeft = ((long) Float.floatToRawIntBits(Canvas.M(32f)) << 32) | (Float.floatToRawIntBits(Canvas.M(32f)) & 0xFFFFFFFFL);
                // The far corner subtracts M(64) from each dimension, twice the M(32) offset, so
                // the box is inset evenly on all four sides.
                float inset = 64;
                k0.d_2.u0(Canvas, arcColor, floatValue, 90.0f, arcTopLeft, ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (Canvas.d() >> 32)) - Canvas.M(inset)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (Canvas.d() & 0xFFFFFFFFL)) - Canvas.M(inset)) & 0xFFFFFFFFL), new k0.h_2(Canvas.M(3), 0.0f, 1, 0, 26), 832);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
                k0.d_2.s(Canvas, i0.o_2.b(0.12f, this.state.primary), 0.0f, 0L, null, 126);
                k0.d_2.u0(Canvas, this.state.gold, ((Number) this.progress.g.getValue()).floatValue(), 100.0f, 0L, 0L, new k0.h_2(Canvas.M(1.8f), 0.0f, 1, 0, 26), 880);
                long smallArcColor = i0.o_2.b(0.7f, this.state.primary);
                // This angle is the negated progress value, so it moves opposite to the angle
                // passed in the call above.
                float floatValue2 = -((Number) this.progress.g.getValue()).floatValue();
                long smallArcTopLeft = ((long) Float.floatToRawIntBits(Canvas.M(5f)) << 32) | (Float.floatToRawIntBits(Canvas.M(5f)) & 0xFFFFFFFFL);
                // 10 is twice the 5 offset, giving an even inset on all sides as in kind 0.
                float smallInset = 10;
                k0.d_2.u0(Canvas, smallArcColor, floatValue2, 170.0f, smallArcTopLeft, ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (Canvas.d() >> 32)) - Canvas.M(smallInset)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (Canvas.d() & 0xFFFFFFFFL)) - Canvas.M(smallInset)) & 0xFFFFFFFFL), new k0.h_2(Canvas.M(1), 0.0f, 1, 0, 26), 832);
                return kotlin.Unit.INSTANCE;
        }
    }
}
