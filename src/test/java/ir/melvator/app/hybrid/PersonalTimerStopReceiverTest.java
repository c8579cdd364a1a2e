/*
 * Checks the stop action on the ongoing personal-timer notification. Setup grants notification
 * permission and saves a running personal timer, after which the test finds notification 7301 with
 * a stop action. Sending that action's PendingIntent and idling the main looper lets the receiver
 * queue the stop in the timer preferences, remove the stored timer and cancel the notification. A
 * broadcast naming another session leaves all three in place and shows a toast instead.
 */
package ir.melvator.app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.offline.ActiveSessionStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The ongoing notification's stop action queues the stop of the personal session. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTimerStopReceiverTest {
    static final String USER = "11111111-1111-4111-8111-111111111111";
    static final String SESSION = "22222222-2222-4222-8222-222222222222";

    Application app;
    NotificationManager notifications;
    SharedPreferences timers;

    @Before
    public void runningPersonalTimer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted before the timer is saved, because notification 7301 is already expected in the
        // tests without any further posting step.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        notifications = app.getSystemService(NotificationManager.class);
        timers = app.getSharedPreferences("hybrid_timer_v1", 0);
        app.getSharedPreferences("hybrid_shell_v3", 0).edit().putString("web_owner", USER).commit();
        // serverNow is 1_000_000 ms, the server time that the queued stop's end time starts from.
        new ActiveSessionStore(app).saveTimer(new JSONObject().put("kind", "personal").put("sessionId", SESSION)
                .put("userId", USER).put("status", "running").put("subject", "Physics").put("elapsedSeconds", 90)
                .put("serverNow", 1_000_000L));
    }

    @Test
    public void stopActionQueuesTheStopAndCancelsTheNotification() throws Exception {
        Notification ongoing = shadowOf(notifications).getNotification(7301);
        ongoing.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject queued = new JSONObject(timers.getString("pending_stop:" + USER + ":" + SESSION, null));
        assertEquals(SESSION, queued.getString("sessionId"));
        // Server time of the last save plus the time since then (none has passed here).
        assertEquals("1970-01-01T00:16:40Z", queued.getString("endedAt"));
        // The stored personal timer is removed once its stop has been queued.
        assertNull(timers.getString("personal", null));
        assertNull(shadowOf(notifications).getNotification(7301));
        // A successful stop shows no toast; only the mismatched session below does.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void stopForAnotherSessionIsNotSavedAndSaysSo() {
        // An explicit broadcast with a session ID that does not match the stored timer.
        app.sendBroadcast(new Intent(app, PersonalTimerStopReceiver.class)
                .putExtra("sessionId", "33333333-3333-4333-8333-333333333333"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ShadowToast.getLatestToast());
        assertNotNull(timers.getString("personal", null));
        assertNotNull(shadowOf(notifications).getNotification(7301));
    }
}
