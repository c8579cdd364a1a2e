/*
 * Sends the timed-session end alarm to StudyTimerAlarmReceiver as an ordered broadcast and checks
 * what it posts. Setup writes a running personal timer for SESSION straight into the timer
 * preferences, with OWNER as both the web owner and the timer's user. alarm() passes a session ID
 * and a 2700-second target, then pumps the main looper until the final result receiver reports the
 * result code. That report proves the receiver finished its pending result, even in the case where
 * it posts nothing.
 */
package ir.melvator.app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The timed-session end alarm posts on study_timer while the session still runs. */
@RunWith(RobolectricTestRunner.class)
public class StudyTimerAlarmReceiverTest {
    private static final String OWNER = "3f1c2a9e-5b7d-4c1e-9a2b-6d8e0f1a2b3c";
    private static final String SESSION = "7e6d5c4b-aaaa-4bbb-8ccc-ddddeeeeffff";

    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        app.getSharedPreferences("hybrid_shell_v3", 0).edit().putString("web_owner", OWNER).commit();
        // elapsedSeconds 2700 equals the 2700-second target the alarm carries.
        app.getSharedPreferences("hybrid_timer_v1", 0).edit().putString("personal", new JSONObject()
                .put("kind", "personal").put("sessionId", SESSION).put("userId", OWNER)
                .put("status", "running").put("elapsedSeconds", 2700).toString()).commit();
    }

    @After
    public void tearDown() {
        y2.f_2.clearInstancesForTest();
    }

    @Test
    public void endOfTheRunningSessionIsNotified() throws Exception {
        // RESULT_OK is the initial code sent with the broadcast, so getting it back shows the
        // receiver finished without changing it.
        assertEquals(Activity.RESULT_OK, alarm(SESSION));

        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("study_timer", notification.getChannelId());
    }

    @Test
    public void anotherSessionPostsNothingAndStillFinishes() throws Exception {
        // A session ID other than the stored one posts nothing but still completes the broadcast.
        assertEquals(Activity.RESULT_OK, alarm("00000000-aaaa-4bbb-8ccc-ddddeeeeffff"));
        assertEquals(0, notifications.size());
    }

    /** Sends the alarm as an ordered broadcast; its result arrives once the receiver has finished. */
    private int alarm(String session) throws Exception {
        CountDownLatch finished = new CountDownLatch(1);
        // A one-element array lets the anonymous receiver hand the code back to this method.
        int[] code = {0};
        BroadcastReceiver result = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                code[0] = getResultCode();
                finished.countDown();
            }
        };
        // The result receiver runs last, after StudyTimerAlarmReceiver, and reads the code left by
        // it, starting from RESULT_OK.
        app.sendOrderedBroadcast(new Intent(app, StudyTimerAlarmReceiver.class)
                .putExtra("session", session).putExtra("target", 2700L), null, result, null, Activity.RESULT_OK, null, null);
        // The receiver may finish asynchronously, so the loop alternates between running
        // main-looper tasks and waiting 20 ms on the latch, and gives up after ten seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (finished.getCount() > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            finished.await(20, TimeUnit.MILLISECONDS);
        }
        // Fails if no result arrived within the ten seconds.
        assertTrue("the receiver's PendingResult was finished", finished.getCount() == 0);
        return code[0];
    }
}
