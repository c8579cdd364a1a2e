package app.offline;

/**
 * Coroutine step that clears the selected page. create builds a fresh copy for each run, carrying every
 * field and the new continuation.
 */
public final class GuideAbortCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean force;
    public final HybridUiState session;
    public final NativeGuideAnchors registry;
    public final P.d0_2 pageIndex;
    public final P.X_2 query;
    public final P.X_2 visible;

    public GuideAbortCoroutine(boolean force, HybridUiState session, NativeGuideAnchors registry, P.d0_2 pageIndex, P.X_2 query, P.X_2 visible, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.force = force;
        this.session = session;
        this.registry = registry;
        this.pageIndex = pageIndex;
        this.query = query;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GuideAbortCoroutine continuation = (GuideAbortCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        P.X_2 query = this.query;
        P.X_2 visible = this.visible;
        return new GuideAbortCoroutine(this.force, this.session, this.registry, this.pageIndex, query, visible, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        P.d0_2 index = this.pageIndex;
        // Clears the selection when forced or when the session no longer matches the stored query
        if (index.h() >= 0 && (this.force || !this.session.href.equals((String) this.query.getValue()))) {
            // -1 is the no-selection value that the >= 0 checks rely on. The registry's current
            // surface and the visibility flag are cleared together with it, so they never outlive
            // the selection.
            index.i(-1);
            this.registry.activeTarget.setValue(null);
            w3.a_2.n(this.visible, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
