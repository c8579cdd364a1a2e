/*
 * Draws the two fixed button labels of the tour popup as composable bodies, one shared instance
 * per kind. invoke reads the composer from its second argument and the change flags from its
 * third, and does not read the first. Each branch either draws its label through M.c0_2.b or lets
 * the composer skip.
 */
package app.offline;

/**
 * Two shared label instances. Kind 0 (outlined) draws the first fixed label, and any other kind
 * (text) draws the second.
 */
public final class GuideButtonLabels implements kotlin.jvm.functions.Function3 {
    public static final GuideButtonLabels outlined;
    public static final GuideButtonLabels text;
    public final int kind;

    static {
        // Both instances are built once in this static block, text first, and every caller shares
        // them.
        GuideButtonLabels textLabels = new GuideButtonLabels(1);
        text = textLabels;
        outlined = new GuideButtonLabels(0);
    }

    public GuideButtonLabels(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                P.o_2 composer = (P.o_2) obj2;
                int intValue = ((Number) obj3).intValue();
                // The label is skipped only when the change flags masked with 17 equal 16 and the
                // composer allows skipping.
                if ((intValue & 17) != 16 || !composer.B()) {
                    // Every argument except the label string and the composer matches the other
                    // branch, including the flags 6, 0 and 131070, so the two kinds differ only in
                    // their text.
                    M.c0_2.b("قبلی", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            default:
                P.o_2 composer2 = (P.o_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 17) != 16 || !composer2.B()) {
                    M.c0_2.b("رد کردن", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.R();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
