/*
 * Cookie callback with two modes chosen by kind. Any kind other than 0 flushes cookies and sets a
 * fixed app cookie, passing a new kind-0 callback, so the two run in that order. Kind 0 then
 * resets the HybridViewModel to a signed-out state: it clears the repository and in-memory login
 * fields, updates stored preferences, drops the client session, store and cookie jar, and
 * navigates to /login.
 */
package app.offline;

import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import app.AppServices;
import app.session.SupabaseClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CookieValueCallback implements ValueCallback {
    public final int kind;
    public final HybridViewModel host;

    public CookieValueCallback(HybridViewModel host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onReceiveValue(Object object) {
        switch (this.kind) {
            case 0: {
                Boolean boolValue = (Boolean)object;
                HybridViewModel host = this.host;
                host.repository.clear();
                host.connected.setValue(Boolean.FALSE);
                host.busy.setValue(Boolean.FALSE);
                host.setStatusText(null);
                host.pendingUrl = null;
                host.savedState = null;
                host.restoringLogin = false;
                host.pendingRoute = null;
                SharedPreferences prefs = host.preferences;
                Intrinsics.checkNotNullExpressionValue(prefs, "preferences");
                SharedPreferences.Editor editor = prefs.edit();
                // Records that a web session is in use and removes the migration owner; apply()
                // writes these changes asynchronously.
                editor.putBoolean("web_session", true);
                editor.remove("migration_owner");
                editor.apply();
                // AppServices.client must already be set. Otherwise an uninitialized-property
                // exception is thrown here, after the preferences have been written but before the
                // session, cookies and shell state are reset.
                SupabaseClient mainClient = AppServices.client;
                if (mainClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("client");
                    throw null;
                }
                mainClient.session = null;
                mainClient.store.clearSession();
                mainClient.cookieJar.clear();
                host.logout();
                host.setShellState(HybridUiState.copy(host.getShellState(), null, null, false, null, 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 32759));
                // cookiesReady becomes true only after every field above has been cleared, just
                // before the reset to /login.
                host.cookiesReady = true;
                host.reset("/login");
                break;
            }
            default: {
                Boolean boolValue = (Boolean)object;
                CookieManager.getInstance().flush();
                // Secure is appended only when the cookie target address uses https; the fixed
                // target here does, so the suffix is always added.
                String secureSuffix = StringsKt.startsWith("https://app.example", "https:", false) ? "; Secure" : "";
                // The cookie lasts one year (31536000 seconds) on path /, and its completion runs
                // the kind-0 reset on the same host.
                CookieManager.getInstance().setCookie("https://app.example", "melvator-app=v3; Path=/; Max-Age=31536000; SameSite=Lax".concat(secureSuffix), new CookieValueCallback(this.host, 0));
                break;
            }
        }
    }
}
