/*
 * Three-argument function that sizes a label to the width of its A.u_2 scope and passes it, with
 * the given style, to a TextComposable for drawing. The second argument is cast to P.o_2, and the
 * third carries int change bits that, together with B(), decide whether R() is called instead of
 * the sizing path.
 */
package app.offline;



import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ConstrainedTextLambda implements Function3 {
    public final String label;
    public final float scale;
    public final M.j_2 style;

    public ConstrainedTextLambda(String label, float scale, M.j_2 style) {
        this.label = label;
        this.scale = scale;
        this.style = style;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object marker) {
        A.u_2 scope2 = (A.u_2)scope;
        P.o_2 composer2 = (P.o_2)composer;
        int changed = ((Number)marker).intValue();
        Intrinsics.checkNotNullParameter(scope2, "$this$BoxWithConstraints");
        // If the low bits masked by 6 are clear, 4 or 2 is OR-ed in depending on g(scope2); then,
        // when the bits masked by 19 equal 18 and B() is true, only R() runs.
        if ((((changed & 6) == 0 ? changed | (composer2.g(scope2) ? 4 : 2) : changed) & 19) == 18 && composer2.B()) {
            composer2.R();
        } else {
            // Shrink the text size so the label fits the available width, at most 44.
            float availableWidth = scope2.a();
            // Estimated width per unit of text size is 0.68 per character times scale. An empty
            // label gives zero here, so a positive width divides to infinity and the cap of 44
            // applies.
            float length = this.label.length() * 0.68f * this.scale;
            // Example: width 300, a 10-character label and scale 1 give a length of 6.8, and 300 /
            // 6.8 ≈ 44.1, so the size is capped at 44; a width of 200 gives about 29.4.
            float diameterSp = Math.min(44.0f, availableWidth / length);
            long flatSp = X0.o_2.textUnit(diameterSp, 4294967296L);
            P.b_2.a(B0.G0_2.n.a(X0.m_2.Ltr), X.j_2.d(912098890, new TextComposable(flatSp, this.style, this.label), composer2), composer2, 56);
        }
        return Unit.INSTANCE;
    }
}
