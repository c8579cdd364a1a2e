/*
 * Draws one fixed text through M.c0_2.b as a Function2 that takes the composer and an int of
 * flags; MinutesLabelHolder wraps the single INSTANCE so callers share it.
 */
package app.offline;

public final class MinutesFieldLabel implements kotlin.jvm.functions.Function2 {
    public static final MinutesFieldLabel INSTANCE = new MinutesFieldLabel();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Example: flags 6 give 6 & 3 = 2, so drawing is skipped only if composer.B() is also
        // true; flags 7 always draw.
        P.o_2 composer = (P.o_2) obj;
        // Renders the text unless the low two bits equal 2 and composer.B() holds. In that case
        // only composer.R() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
            M.c0_2.b("\u0645\u062f\u062a \u0648\u0627\u0642\u0639\u06cc \u0627\u06cc\u0646 \u0628\u0627\u0632\u0647 \u0628\u0647 \u062f\u0642\u06cc\u0642\u0647", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
        } else {
            composer.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}
