package app.offline;

import app.shell.HybridShellScreens;

/**
 * One-shot body that clears flagState and the navigator's pending mark together.
 */
public final class ClearFlagCoroutine extends m3.i_2 implements t3.e_2 {
    public final AppNavigator session;
    public final P.X_2 flagState;

    public ClearFlagCoroutine(AppNavigator session, P.X_2 flagState, k3.c_2 completion) {
        this.session = session;
        this.flagState = flagState;
        super(2, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        ClearFlagCoroutine coroutine = (ClearFlagCoroutine) h((D3.u_2) scope, (k3.c_2) completion);
        g3.o_2 unit = g3.o_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final k3.c_2 h(Object value, k3.c_2 completion) {
        return new ClearFlagCoroutine(this.session, this.flagState, completion);
    }

    @Override
    public final Object k(Object result) {
        n2.a_2.L(result);
        AppNavigator appNavigator = this.session;
        // Acts only while pending. The flag is cleared before pending is reset, and a second run
        // does nothing.
        if (appNavigator.isPending()) {
            HybridShellScreens.setBoolState(this.flagState, false);
            appNavigator.setPending(false);
        }
        return g3.o_2.a;
    }
}
