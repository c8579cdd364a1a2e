package app.offline;

import app.shell.HybridShellScreens;

/**
 * One-shot body that sets flagState to whether the selected item's screen is Settings.
 */
public final class SettingsSyncCoroutine extends m3.i_2 implements t3.e_2 {
    public final P.d0_2 settingsIndex;
    public final P.X_2 flagState;

    public SettingsSyncCoroutine(P.d0_2 settingsIndex, P.X_2 flagState, k3.c_2 completion) {
        this.settingsIndex = settingsIndex;
        this.flagState = flagState;
        super(2, completion);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        SettingsSyncCoroutine coroutine = (SettingsSyncCoroutine) h((D3.u_2) scope, (k3.c_2) completion);
        g3.o_2 unit = g3.o_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final k3.c_2 h(Object value, k3.c_2 completion) {
        return new SettingsSyncCoroutine(this.settingsIndex, this.flagState, completion);
    }

    @Override
    public final Object k(Object result) {
        n2.a_2.L(result);
        P.d0_2 index = this.settingsIndex;
        // A negative index leaves the flag as it was; it is not cleared.
        if (index.h() >= 0) {
            Item item = (Item) h3.m_2.x0(index.h(), ItemList.items);
            // A null item counts as not Settings, so the flag becomes false.
            HybridShellScreens.setBoolState(this.flagState, (item != null ? item.screen : null) == Screen.Settings);
        }
        return g3.o_2.a;
    }
}
