/*
 * Paints the dial in one pass, back to front, with every size a fraction of one scale taken from
 * h0.e_2.c of drawScope.d(). Colours come from the constructor: color drives the glow, the
 * gradient ring and the top marker's tints, and colors gives q for the faint rings, outline and
 * marker, f for the dark tint and p for the inner face. selected adds the gradient ring, and
 * enabled sets its alpha and the marker's size. Each call returns Unit and keeps no state between
 * frames.
 */
package app.offline;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the timer dial on a Canvas. Most sizes are fractions of scale written as n/480. Example:
 * with scale 240, outerRadius (202/480) is about 101 and the outer ring stroke (18/480) is 9.
 */
public final class TimerDialPainter implements Function1 {
    public final long color;
    public final M.j_2 colors;
    public final boolean selected;
    public final boolean enabled;

    public TimerDialPainter(long color, M.j_2 colors, boolean selected, boolean enabled) {
        this.color = color;
        this.colors = colors;
        this.selected = selected;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope) {
        k0.d_2 drawScope = (k0.d_2)scope;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float scale = h0.e_2.c(drawScope.d());
        // 202/480 of scale; the outer ring, the gradient ring and the top marker's position all
        // use it, so they line up.
        float outerRadius = scale * 0.42083332f;
        // lightTint is built from color with i0.o_2.c at 0.38 and darkTint from color with
        // colors.f at 0.28; the selected ring lists them as light, color, dark.
        long lightTint = i0.D_2.n(this.color, i0.o_2.c, 0.38f);
        long darkTint = i0.D_2.n(this.color, this.colors.f, 0.28f);
        // glowColors runs from color at 0.16 to i0.o_2.f and is used with radius 0.5 of scale, 120
        // at scale 240, the widest layer.
        List glowColors = CollectionsKt.listOf(new i0.o_2[]{new i0.o_2(i0.o_2.b(0.16f, this.color)), new i0.o_2(i0.o_2.f)});

        long primaryColor = this.colors.q;
        
        // Draw circles
        k0.d_2.K(drawScope, new i0.C_2(glowColors), 0.5f * scale, 0L, 0.0f, null, 124);
        // Draw order matters because later shapes cover earlier ones. The inner fill drawn below
        // hides the centre of the glow and rings.
        k0.d_2.s(drawScope, i0.o_2.b(0.12f, primaryColor), outerRadius, 0L, new k0.h_2(18.0f * scale / 480.0f, 0.0f, 0, 0, 30), 108);
        // 177/480 of scale, 88.5 at scale 240, with width 2/480, that is 1; it sits between the
        // inner face at 86.4 and the outer ring at about 101.
        k0.d_2.s(drawScope, i0.o_2.b(0.06f, primaryColor), 177.0f * scale / 480.0f, 0L, new k0.h_2(2.0f * scale / 480.0f, 0.0f, 0, 0, 30), 108);
        
        if (this.selected) {
            // When selected but disabled, the gradient ring is drawn at 0.55 alpha instead of
            // fully opaque.
            float alpha = this.enabled ? 1.0f : 0.55f;
            k0.d_2.K(drawScope, e2.g_2.l(CollectionsKt.listOf(new i0.o_2[]{new i0.o_2(lightTint), new i0.o_2(this.color), new i0.o_2(darkTint)})), outerRadius, 0L, alpha, new k0.h_2(19.0f * scale / 480.0f, 0.0f, 0, 0, 30), 100);
        }
        
        // 0.36 of scale, 86.4 at scale 240, a little inside the 88.5 ring so that ring still shows
        // around the face.
        float innerRadius = 0.36f * scale;
        k0.d_2.s(drawScope, this.colors.p, innerRadius, 0L, null, 124);
        // The face's outline width is drawScope.M(1), not a fraction of scale like the other
        // widths.
        k0.d_2.s(drawScope, i0.o_2.b(0.1f, primaryColor), innerRadius, 0L, new k0.h_2(drawScope.M(1), 0.0f, 0, 0, 30), 108);
        
        // Top point of the outer ring above the center, packed as x/y float bits.
        float centerX = Float.intBitsToFloat((int)(drawScope.v() >> 32));
        // Example: with a centre of (120, 120) from v() and outerRadius 101, topCenter holds (120,
        // 19).
        float centerY = Float.intBitsToFloat((int)(drawScope.v() & 4294967295L)) - outerRadius;
        // The offset is repacked with x in the high 32 bits and y in the low 32 bits. y is masked
        // because a negative int would otherwise sign-extend over x.
        long baseCenter = (long)Float.floatToRawIntBits(centerX) << 32;
        long topCenter = baseCenter | (Float.floatToRawIntBits(centerY) & 4294967295L);
        
        // 0.045 of scale, 10.8 at scale 240; the three marker layers all sit on topCenter, the
        // widest and faintest first.
        float handRadius = (0.045f * scale);
        k0.d_2.s(drawScope, i0.o_2.b(0.12f, lightTint), handRadius, topCenter, null, 120);
        
        // The enabled state uses 13/480 and the disabled state 10/480. Example: scale 240 gives
        // 6.5 or 5.
        float handLength = (this.enabled ? 13.0f : 10.0f) * scale / 480.0f;
        k0.d_2.s(drawScope, lightTint, handLength, topCenter, null, 120);
        
        // This is the same value as handLength, so the outlined layer matches the solid one; its
        // line is 3/480 of scale, 1.5 at scale 240.
        float handIndicatorSize = scale * (this.enabled ? 13.0f : 10.0f) / 480.0f;
        float handLineWidth = scale * 3.0f / 480.0f;
        k0.d_2.s(drawScope, i0.o_2.b(0.8f, primaryColor), handIndicatorSize, topCenter, new k0.h_2(handLineWidth, 0.0f, 0, 0, 30), 104);
        
        return Unit.INSTANCE;
    }
}
