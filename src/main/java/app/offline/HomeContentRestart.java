package app.offline;

import app.shell.HybridShellScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Wrapper that passes its stored values unchanged to HybridShellScreens.HomeContent.
 */
public final class HomeContentRestart implements Function2 {
    public final HybridViewModel host;
    public final ShellPaint state;
    public final String route;
    public final NativeGuideAnchors theme;
    public final GuideTarget callbacks;
    public final Function0 onRetry;

    public HomeContentRestart(HybridViewModel hybridViewModel, ShellPaint shellPaint, String route, NativeGuideAnchors screenState, GuideTarget guideTarget, Function0 onRetry, int mask) {
        this.host = hybridViewModel;
        this.state = shellPaint;
        this.route = route;
        this.theme = screenState;
        this.callbacks = guideTarget;
        this.onRetry = onRetry;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        P.o_2 composer = (P.o_2) first;
        // The flags come from a fixed constant on every call; the second argument of invoke is not
        // read.
        int flags = P.b_2.A(199681);
        HybridShellScreens.HomeContent(this.host, this.state, this.route, this.theme, this.callbacks, this.onRetry, composer, flags);
        return Unit.INSTANCE;
    }
}
