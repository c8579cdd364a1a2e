package app.offline;

import android.content.SharedPreferences;
import app.shell.HybridShellScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;

/**
 * Bound reference to HybridShellScreens.finishGuide. Every call of invoke() runs finishGuide again with
 * the same captured preferences, anchors, scope and guide state.
 */
public final class FinishGuideReference extends FunctionReferenceImpl implements Function0 {

    public final int kind;

    public FinishGuideReference(int kind, CoroutineScope scope, P.X_2 guideVisible, P.X_2 guideTargetState,
            P.X_2 guideHelpState, P.X_2 guideLayoutState, P.d0_2 guideStep, P.d0_2 scrollOffset,
            NativeGuideAnchors anchors, SharedPreferences preferences, v.s0_2 scrollState) {
        super(0, HybridShellScreens.class, "finishGuide",
                "HybridShell$finishGuide(Landroid/content/SharedPreferences;Lexample/shellapp/app/hybrid/NativeGuideAnchors;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/foundation/ScrollState;Landroidx/compose/runtime/MutableIntState;)V",
                0);
        this.kind = kind;
        // Both branches store the same values, so kind has no effect on what is captured.
        switch (kind) {
            case 1:
                this.preferences = preferences;
                this.anchors = anchors;
                this.scope = scope;
                this.guideVisible = guideVisible;
                this.guideStep = guideStep;
                this.guideTargetState = guideTargetState;
                this.guideHelpState = guideHelpState;
                this.guideLayoutState = guideLayoutState;
                this.scrollState = scrollState;
                this.scrollOffset = scrollOffset;
                return;
            default:
                this.preferences = preferences;
                this.anchors = anchors;
                this.scope = scope;
                this.guideVisible = guideVisible;
                this.guideStep = guideStep;
                this.guideTargetState = guideTargetState;
                this.guideHelpState = guideHelpState;
                this.guideLayoutState = guideLayoutState;
                this.scrollState = scrollState;
                this.scrollOffset = scrollOffset;
                return;
        }
    }

    public final SharedPreferences preferences;
    public final NativeGuideAnchors anchors;
    public final CoroutineScope scope;
    public final P.X_2 guideVisible;
    public final P.d0_2 guideStep;
    public final P.X_2 guideTargetState;
    public final P.X_2 guideHelpState;
    public final P.X_2 guideLayoutState;
    public final v.s0_2 scrollState;
    public final P.d0_2 scrollOffset;

    @Override
    public final Object invoke() {
        // Both kinds make the identical call, and nothing here stops it from running more than
        // once.
        switch (this.kind) {
            case 0:
                HybridShellScreens.finishGuide(this.preferences, this.anchors, this.scope, this.guideVisible, this.guideStep,
                        this.guideTargetState, this.guideHelpState, this.guideLayoutState, this.scrollState, this.scrollOffset);
                return Unit.INSTANCE;
            default:
                HybridShellScreens.finishGuide(this.preferences, this.anchors, this.scope, this.guideVisible, this.guideStep,
                        this.guideTargetState, this.guideHelpState, this.guideLayoutState, this.scrollState, this.scrollOffset);
                return Unit.INSTANCE;
        }
    }
}
