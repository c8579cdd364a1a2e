/*
 * Draws one of two fixed texts picked by kind, kind 0 giving the start text and any other the end
 * text, with the same skip rule as MinutesFieldLabel.
 */
package app.offline;

/**
 * The two shared field labels of an offline segment: its start and its end.
 */
public final class SegmentTimeLabel implements kotlin.jvm.functions.Function2 {
    public static final SegmentTimeLabel startContent = new SegmentTimeLabel(0);
    public static final SegmentTimeLabel stopContent = new SegmentTimeLabel(1);
    public final int kind;

    public SegmentTimeLabel(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        P.o_2 composer = (P.o_2) obj;
        // Example: flags 2 with composer.B() true call only composer.R(); flags 3 always draw.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
            M.c0_2.b(this.kind == 0 ? "\u0634\u0631\u0648\u0639" : "\u067e\u0627\u06cc\u0627\u0646", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
        } else {
            composer.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}
