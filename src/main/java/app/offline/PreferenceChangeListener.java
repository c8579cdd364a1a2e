/*
 * Reacts to any preference change, whatever the key, by posting the floating timer service's
 * refresh() to the service's handler, so the refresh runs later on that handler's thread rather
 * than inside the change callback.
 */
package app.offline;

import android.content.SharedPreferences;

import ir.melvator.app.hybrid.FloatingTimerService;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final FloatingTimerService service;

    public PreferenceChangeListener(FloatingTimerService service) {
        this.service = service;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
        this.service.handler.post(() -> this.service.refresh());
    }
}
