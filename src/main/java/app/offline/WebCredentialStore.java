package app.offline;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Biometric app lock of the web session. prefs holds the owner the lock is enrolled for.
 */
public final class WebCredentialStore {
    public final SharedPreferences prefs;

    public WebCredentialStore(Application application) {
        prefs = application.getSharedPreferences("web_credentials", 0);
    }

    /**
     * Whether the lock is enrolled; it seeds the view model's connected and busy states.
     */
    public final Boolean currentState() {
        return prefs.getString("owner", null) != null;
    }

    public final void clear() {
        prefs.edit().clear().apply();
    }
}
