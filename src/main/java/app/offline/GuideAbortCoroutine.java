/*
 * Coroutine body that ends the guided tour while a step is showing. It acts when force is set, or
 * when the session's href differs from the tourOrigin stored for the tour. Then the step becomes
 * -1, the anchors' active target is cleared and settingsOpen turns false. It never suspends and
 * always finishes with Unit.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

/**
 * Coroutine that ends the guided tour (step -1). create builds a fresh copy for each run, carrying every
 * field and the new continuation.
 */
public final class GuideAbortCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean force;
    public final HybridUiState session;
    public final NativeGuideAnchors anchors;
    public final P.d0_2 step;
    public final MutableState tourOrigin;
    public final MutableState settingsOpen;

    public GuideAbortCoroutine(boolean force, HybridUiState session, NativeGuideAnchors anchors, P.d0_2 step, MutableState tourOrigin, MutableState settingsOpen, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.force = force;
        this.session = session;
        this.anchors = anchors;
        this.step = step;
        this.tourOrigin = tourOrigin;
        this.settingsOpen = settingsOpen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a fresh copy and returns Unit whatever invokeSuspend produced.
        GuideAbortCoroutine continuation = (GuideAbortCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MutableState tourOrigin = this.tourOrigin;
        MutableState settingsOpen = this.settingsOpen;
        return new GuideAbortCoroutine(this.force, this.session, this.anchors, this.step, tourOrigin, settingsOpen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: step 3, force false and an href equal to tourOrigin leaves everything as it is;
        // a different href, a null tourOrigin or force true resets it; a step already at -1 is
        // never touched.
        P.d0_2 index = this.step;
        // Clears the selection when forced or when the session no longer matches the stored tourOrigin
        if (index.h() >= 0 && (this.force || !this.session.href.equals((String) this.tourOrigin.getValue()))) {
            // -1 is the no-selection value that the >= 0 checks rely on. The anchors' active
            // surface and the visibility flag are cleared together with it, so they never outlive
            // the selection.
            index.i(-1);
            this.anchors.activeTarget.setValue(null);
            this.settingsOpen.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
