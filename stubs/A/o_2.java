// Stand-in for Compose foundation's BoxKt: d = maybeCachedBoxMeasurePolicy(alignment, propagate),
// a = Box(modifier) without content.
package A;

public final class o_2 {
    public static y0.F_2 d(b0.h_2 alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment, propagateMinConstraints);
    }

    public static void a(b0.p_2 modifier, P.o_2 composer, int changed) {
        runtime.UiNode.open(composer, "Box", modifier);
        runtime.UiNode.close(composer);
    }

    /** BoxMeasurePolicy (nothing is measured). */
    public static final class BoxPolicy implements y0.F_2 {
        public final b0.h_2 a;
        public final boolean b;

        BoxPolicy(b0.h_2 alignment, boolean propagateMinConstraints) {
            this.a = alignment;
            this.b = propagateMinConstraints;
        }
    }
}
