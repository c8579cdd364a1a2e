// Stand-in for Compose foundation's BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints,
// content): a "Box" node whose content gets a BoxWithConstraintsScope (A.u_2). There is no layout, so the
// constraints are the screen's size.
package A;

import kotlin.jvm.functions.Function3;

public final class s_2 {
    public static void a(b0.p_2 modifier, b0.h_2 alignment, boolean propagateMinConstraints, X.d_2 content,
            P.o_2 composer, int changed, int defaults) {
        android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        X0.c_2 density = new X0.c_2(metrics.density,
                android.content.res.Resources.getSystem().getConfiguration().fontScale);
        long constraints = ((long) metrics.widthPixels << 32) | (metrics.heightPixels & 0xffffffffL);
        runtime.UiNode.open(composer, "Box", modifier);
        ((Function3) content).invoke(new u_2(density, constraints, density.p0(metrics.widthPixels)), composer, 0);
        runtime.UiNode.close(composer);
    }
}
