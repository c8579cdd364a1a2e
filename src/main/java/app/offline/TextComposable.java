/*
 * Two-argument function that draws label through M.c0_2.b using the stored font size, the q member
 * of colors, and a second size 1.2 times the font size.
 */
package app.offline;



public final class TextComposable implements kotlin.jvm.functions.Function2 {
    public final long fontSize;
    public final M.j_2 colors;
    public final String label;

    public TextComposable(long fontSize, M.j_2 colors, String label) {
        this.fontSize = fontSize;
        this.colors = colors;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composer, Object marker) {
        P.o_2 composer2 = (P.o_2)composer;
        int value = ((Number)marker).intValue();
        // When the marker bits masked by 3 equal 2 and B() is true, only R() runs.
        if ((value & 3) == 2 && composer2.B()) {
            composer2.R();
        } else {
            long size = this.fontSize;
            X0.o_2.checkSpecified(size);
            // Keeps the bits of size selected by the mask and multiplies the number c() reads from
            // it by 1.2, so 20 becomes 24. checkSpecified runs first on the same value.
            long shadowSize = X0.o_2.textUnit(X0.o_2.c(size) * 1.2f, 0xff00000000L & size);
            M.c0_2.b(this.label, null, this.colors.q, this.fontSize, P0.u_2.m, P0.j_2.g, 0L, null, shadowSize, 0, false, 1, 0, null, composer2, 196608, 3456, 117650);
        }
        return kotlin.Unit.INSTANCE;
    }
}
