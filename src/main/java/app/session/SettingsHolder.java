/*
 * Holds the preferences and the flows built from them in public fields that this class never
 * fills, so prefs must be assigned before readOrbTarget runs, or that call fails with
 * NullPointerException.
 */
package app.session;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The orb and notification settings, read from `app_preferences_v1` at start and published as
 * flows. HooshApplication fills the fields.
 */
public final class SettingsHolder {
    public SharedPreferences prefs;
    public MutableStateFlow<NotificationPreferences> notificationState;
    public StateFlow<NotificationPreferences> notificationSettings;
    public StateFlow<OrbPreferences> orbSettings;

    /** The target stored under [key], or [defaultTarget] when none or an unknown one is stored. */
    public final OrbTarget readOrbTarget(String key, OrbTarget defaultTarget) {
        String name = prefs.getString(key, null);
        if (name == null) {
            return defaultTarget;
        }
        try {
            // valueOf needs the exact constant name, case included; an unknown one throws
            // IllegalArgumentException, caught below, so a renamed or removed constant falls back
            // to defaultTarget.
            return OrbTarget.valueOf(name);
        } catch (IllegalArgumentException unknown) {
            return defaultTarget;
        }
    }
}
