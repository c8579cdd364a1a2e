package app.offline;

/**
 * Coroutine step that clears the selected page. h builds a fresh copy for each run, carrying every
 * field and the new continuation.
 */
public final class OfflineResetContinuation extends m3.i_2 implements t3.e_2 {
    public final boolean force;
    public final StudySession session;
    public final SurfaceRegistry registry;
    public final P.d0_2 pageIndex;
    public final P.X_2 query;
    public final P.X_2 visible;

    public OfflineResetContinuation(boolean force, StudySession session, SurfaceRegistry registry, P.d0_2 pageIndex, P.X_2 query, P.X_2 visible, k3.c_2 continuation) {
        this.force = force;
        this.session = session;
        this.registry = registry;
        this.pageIndex = pageIndex;
        this.query = query;
        this.visible = visible;
        super(2, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        OfflineResetContinuation continuation = (OfflineResetContinuation) h((D3.u_2) obj, (k3.c_2) obj2);
        g3.o_2 unit = g3.o_2.a;
        continuation.k(unit);
        return unit;
    }

    @Override
    public final k3.c_2 h(Object obj, k3.c_2 continuation) {
        P.X_2 query = this.query;
        P.X_2 visible = this.visible;
        return new OfflineResetContinuation(this.force, this.session, this.registry, this.pageIndex, query, visible, continuation);
    }

    @Override
    public final Object k(Object obj) {
        n2.a_2.L(obj);
        P.d0_2 index = this.pageIndex;
        // Clears the selection when forced or when the session no longer matches the stored query
        if (index.h() >= 0 && (this.force || !this.session.key.equals((String) this.query.getValue()))) {
            // -1 is the no-selection value that the >= 0 checks rely on. The registry's current
            // surface and the visibility flag are cleared together with it, so they never outlive
            // the selection.
            index.i(-1);
            this.registry.current.setValue(null);
            w3.a_2.n(this.visible, false);
        }
        return g3.o_2.a;
    }
}
