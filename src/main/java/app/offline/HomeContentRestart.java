/*
 * Re-enters HybridShellScreens.HomeContent for a recomposition, using the values captured when the
 * instance was built and taking the composer from the first argument of invoke.
 */
package app.offline;

import app.shell.HybridShellScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Wrapper that passes its stored values unchanged to HybridShellScreens.HomeContent.
 */
public final class HomeContentRestart implements Function2 {
    public final HybridViewModel viewModel;
    public final ShellPaint paint;
    public final String route;
    public final NativeGuideAnchors anchors;
    public final GuideTarget highlighted;
    public final Function0 onSettings;

    public HomeContentRestart(HybridViewModel hybridViewModel, ShellPaint shellPaint, String route, NativeGuideAnchors screenState, GuideTarget guideTarget, Function0 onSettings, int mask) {
        this.viewModel = hybridViewModel;
        this.paint = shellPaint;
        this.route = route;
        this.anchors = screenState;
        this.highlighted = guideTarget;
        this.onSettings = onSettings;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        P.o_2 composer = (P.o_2) first;
        // The flags come from a fixed constant on every call; the second argument of invoke is not
        // read.
        int flags = P.b_2.A(199681);
        // P.b_2.A is applied to 199681, which is the 199680 that MainScreenContent passes on a
        // normal call with the lowest bit set. Each call passes the six captured values, so
        // different arguments need a new instance.
        HybridShellScreens.HomeContent(this.viewModel, this.paint, this.route, this.anchors, this.highlighted, this.onSettings, composer, flags);
        return Unit.INSTANCE;
    }
}
