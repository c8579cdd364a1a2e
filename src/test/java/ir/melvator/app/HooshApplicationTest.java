/*
 * Checks what HooshApplication builds when Robolectric creates it: the six notification channels
 * by id, the AppServices wiring between preferences, notifier and client, the default notification
 * settings, and the foreground counter kept by the activity tracker. The second test stores values
 * under app_preferences_v1, calls onCreate again so the settings are rebuilt from them, and reads
 * them back, including the fallback for an unknown orb target. FreshProcess resets the counter
 * before each test, which is why one started activity reads as 1.
 */
package ir.melvator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import app.AppServices;
import app.session.NotificationPreferences;
import app.session.OrbPreferences;
import app.session.OrbTarget;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Launching the app builds the settings, the client, the notifier and the channels. */
@RunWith(RobolectricTestRunner.class)
public class HooshApplicationTest {
    @After
    public void tearDown() {
        y2.f_2.clearInstancesForTest();
    }

    @Test
    public void launchCreatesChannelsSettingsAndFirebase() {
        HooshApplication app = (HooshApplication) RuntimeEnvironment.getApplication();
        Set<String> ids = new HashSet<>();
        for (NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
            ids.add(channel.getId());
        }
        // Set equality fails on any missing or extra channel id but ignores their order.
        assertEquals(Set.of("messages", "consultant", "study_reminders_v2", "study_timer", "important_account",
                "general_updates_v2"), ids);
        // assertSame checks identity: the notifier must hold the very preferences instance and the
        // application itself as its context.
        assertSame(AppServices.preferences, AppServices.notifier.prefs);
        assertSame(app, AppServices.notifier.context);
        assertTrue(AppServices.client != null);
        assertEquals(1, y2.f_2.b().size());
        // Defaults when nothing is stored: previews off, every switch on.
        NotificationPreferences defaults = (NotificationPreferences) AppServices.preferences.notificationSettings.getValue();
        assertFalse(defaults.showPreview);
        assertTrue(defaults.messages && defaults.updates);

        // The activity tracker counts started activities.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, AppServices.inForeground);
        activity.stop();
        // Stopping the activity brings the count back to 0.
        assertEquals(0, AppServices.inForeground);
    }

    @Test
    public void settingsAreReadFromStoredPreferences() {
        HooshApplication app = (HooshApplication) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the values are stored before onCreate reads them.
        app.getSharedPreferences("app_preferences_v1", 0).edit()
                .putBoolean("notification_preview", true)
                .putBoolean("notification_messages", false)
                .putString("orb_SingleTap", "Planner")
                .putString("orb_Hold", "NoSuchTarget")
                .putBoolean("orb_haptics", false)
                .commit();
        // A new process reads what the last one stored.
        app.onCreate();

        NotificationPreferences notifications = (NotificationPreferences) AppServices.preferences.notificationSettings.getValue();
        assertTrue(notifications.showPreview);
        assertFalse(notifications.messages);
        // No consultant key was stored, so it keeps its default of true.
        assertTrue(notifications.consultant);
        OrbPreferences orb = (OrbPreferences) AppServices.preferences.orbSettings.getValue();
        assertEquals(OrbTarget.Planner, orb.singleTap);
        // No double-tap target was stored, so it takes the default StudyTimer.
        assertEquals(OrbTarget.StudyTimer, orb.doubleTap);
        // An unknown stored target falls back to the default.
        assertEquals(OrbTarget.AskAtp, orb.hold);
        assertFalse(orb.haptics);
    }
}
