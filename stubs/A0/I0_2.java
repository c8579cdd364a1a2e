// Stand-in for an R8-merged class A0.I0_2:
// - AndroidX biometric's BiometricManager: new I0_2(injector).i(authenticators) = canAuthenticate. The sensor is a
//   device: the answer is the status a run sets with setStatus (0 = success, 11 = none enrolled, 12 = no hardware,
//   ...); with none set, the platform BiometricManager answers.
// - Compose saveable's registry Entry (new I0_2(providers, key, provider); N() = unregister).
package A0;

import android.hardware.biometrics.BiometricManager;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class I0_2 implements Y.c_2 {
    private static volatile Integer status;

    public static void setStatus(Integer canAuthenticate) {
        status = canAuthenticate;
    }

    public final P0.a_2 injector;
    public final r.I_2 providers;
    public final String key;
    public final Function0 provider;

    public I0_2(P0.a_2 injector) {
        this.injector = injector;
        this.providers = null;
        this.key = null;
        this.provider = null;
    }

    public I0_2(r.I_2 providers, String key, Function0 provider) {
        this.injector = null;
        this.providers = providers;
        this.key = key;
        this.provider = provider;
    }

    public int i(int authenticators) {
        Integer set = status;
        // A status set with setStatus wins for every authenticators value; only with none set does
        // the platform get asked.
        if (set != null) return set;
        BiometricManager manager = injector.a.getSystemService(BiometricManager.class);
        return manager == null ? BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE : manager.canAuthenticate(authenticators);
    }

    // The provider leaves its key's list; a key whose list is then empty is dropped.
    public void N() {
        List list = (List) providers.j(key);
        if (list != null) {
            list.remove(provider);
            if (!list.isEmpty()) providers.l(key, list);
        }
    }
}
