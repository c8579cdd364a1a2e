/*
 * Packages one call of HybridShellScreens.finishGuide as a Kotlin no-argument function object, so
 * code that accepts only a Function0 can end the guide later. The constructor captures ten values,
 * and invoke() passes them back in the order finishGuide takes them. The int kind is stored, but
 * both constructor branches and both invoke branches do the same thing.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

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

    /**
     * Read by invoke() to pick a branch; every value, including 0 and 1, leads to the same
     * finishGuide call.
     */
    public final int kind;

    /**
     * The parameter order differs from the call order. For example, scope is first here but third
     * in finishGuide, and preferences is tenth here but first there, so match arguments by name
     * when constructing.
     */
    public FinishGuideReference(int kind, CoroutineScope scope, MutableState guideSeen, MutableState widgetsShown,
            MutableState settingsWasOpen, MutableState settingsOpen, P.d0_2 step, P.d0_2 savedScroll,
            NativeGuideAnchors anchors, SharedPreferences preferences, v.s0_2 settingsScroll) {
        // Arity 0 matches the no-argument invoke(). The name and signature string only describe
        // the target to Kotlin's reference support; invoke() calls finishGuide directly, so
        // editing them does not change what runs.
        super(0, HybridShellScreens.class, "finishGuide",
                "HybridShell$finishGuide(Landroid/content/SharedPreferences;Lexample/shellapp/app/hybrid/NativeGuideAnchors;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/foundation/ScrollState;Landroidx/compose/runtime/MutableIntState;)V",
                0);
        this.kind = kind;
        // Both branches store the same ten fields, so kind never changes what is captured.
        switch (kind) {
            case 1:
                this.preferences = preferences;
                this.anchors = anchors;
                this.scope = scope;
                this.guideSeen = guideSeen;
                this.step = step;
                this.widgetsShown = widgetsShown;
                this.settingsWasOpen = settingsWasOpen;
                this.settingsOpen = settingsOpen;
                this.settingsScroll = settingsScroll;
                this.savedScroll = savedScroll;
                return;
            default:
                this.preferences = preferences;
                this.anchors = anchors;
                this.scope = scope;
                this.guideSeen = guideSeen;
                this.step = step;
                this.widgetsShown = widgetsShown;
                this.settingsWasOpen = settingsWasOpen;
                this.settingsOpen = settingsOpen;
                this.settingsScroll = settingsScroll;
                this.savedScroll = savedScroll;
                return;
        }
    }

    public final SharedPreferences preferences;
    public final NativeGuideAnchors anchors;
    public final CoroutineScope scope;
    public final MutableState guideSeen;
    public final P.d0_2 step;
    public final MutableState widgetsShown;
    public final MutableState settingsWasOpen;
    public final MutableState settingsOpen;
    public final v.s0_2 settingsScroll;
    public final P.d0_2 savedScroll;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HybridShellScreens.finishGuide(this.preferences, this.anchors, this.scope, this.guideSeen, this.step,
                        this.widgetsShown, this.settingsWasOpen, this.settingsOpen, this.settingsScroll, this.savedScroll);
                return Unit.INSTANCE;
            default:
                HybridShellScreens.finishGuide(this.preferences, this.anchors, this.scope, this.guideSeen, this.step,
                        this.widgetsShown, this.settingsWasOpen, this.settingsOpen, this.settingsScroll, this.savedScroll);
                return Unit.INSTANCE;
        }
    }
}
