/*
 * Exercises the web timer bridge on a launched main activity. Timer messages from the page become
 * ongoing notifications, and notification actions, new intents and overlay toggles come back to
 * the page as events. signedInPage starts the backend, points BaseUrl at it, grants the
 * notification permission and launches the activity. It then loads the current tab's page, sends
 * account.state and ready, and declines the fingerprint prompt. send posts into the page's port
 * and drains the main looper; events reads what the shell has posted back, filtered by type.
 */
package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebMessage;

import app.session.BaseUrl;
import backend.StandInBackend;
import ir.melvator.app.MainActivity;
import ir.melvator.app.ShellPage;
import ir.melvator.app.hybrid.FloatingTimerService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboWebMessagePort;
import org.robolectric.shadows.ShadowSettings;

/** The web timer through the page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class TimerBridgeTest {
    /**
     * Fixed ids, so notifications and events can be matched to the timer the page reported.
     */
    static final String USER = "11111111-1111-4111-8111-111111111111";
    static final String SESSION = "22222222-2222-4222-8222-222222222222";

    StandInBackend backend;
    Application app;
    NotificationManager notifications;
    ActivityController<MainActivity> activity;
    HybridViewModel vm;
    RoboWebMessagePort page;

    @Before
    public void signedInPage() throws Exception {
        backend = new StandInBackend();
        // backend.start() returns the address the app should use; stopBackend clears the property
        // again after each test.
        System.setProperty(BaseUrl.SETTING, backend.start());
        app = RuntimeEnvironment.getApplication();
        // Granted before launch so the shell can post the timer notifications read below.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        notifications = app.getSystemService(NotificationManager.class);
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        vm = activity.get().getViewModel();
        // The page of the view model's current bucket; every message is sent through its port.
        page = ShellPage.load((WebSessionState) vm.webTabs.get(vm.getBucket())).port;
        send("account.state", new JSONObject().put("userId", USER));
        send("ready", new JSONObject());
        // The shell offers the new user fingerprint sign-in and holds the page's events while
        // the prompt is up; the user declines.
        A1.I_2.last.answer(A1.I_2.ERROR, 13, "cancelled");
        // Drains the main looper so work queued by the answer is done before a test begins.
        idle();
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty(BaseUrl.SETTING);
    }

    @Test
    public void timerStateShowsTheOngoingNotificationAndTimerPausePauses() throws Exception {
        send("timer.state", timer("personal", "running").put("subject", "Biology"));
        // Personal timers are read from notification 7301 and league timers from 7302 throughout.
        Notification personal = shadowOf(notifications).getNotification(7301);
        assertEquals("کرنومتر شخصی · Biology", personal.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("پایان و ثبت", personal.actions[0].title.toString());
        // Tapping the notification carries the study timer destination in the saved intent.
        assertEquals("/study-timer", shadowOf(personal.contentIntent).getSavedIntent().getStringExtra("destination"));

        send("timer.state", timer("league", "running"));
        send("timer.pause", new JSONObject());
        // timer.pause acts on the league timer sent last and saves it as paused; the league
        // notification's first action then shows the resume label.
        assertEquals("paused", vm.timerStore.loadTimer("league").getString("status"));
        assertEquals("ادامه", shadowOf(notifications).getNotification(7302).actions[0].title.toString());
    }

    @Test
    public void aStopFromTheNotificationIsHandedToThePageUntilItConfirms() throws Exception {
        send("timer.state", timer("personal", "running"));
        // Fires the first action of the personal notification.
        shadowOf(notifications).getNotification(7301).actions[0].actionIntent.send();
        idle();
        // After the activity pauses and resumes, the page has a personal.finish event for SESSION;
        // the last one is checked.
        activity.pause().resume();
        JSONObject finish = last(events("personal.finish"));
        assertEquals(SESSION, finish.getString("sessionId"));

        // Only the page's personal.finished confirmation clears the stored current timer.
        send("personal.finished", new JSONObject().put("userId", USER).put("sessionId", SESSION));
        assertNull(vm.timerStore.readCurrentTimer());
    }

    @Test
    public void theLeagueActionReachesThePageOnce() throws Exception {
        send("timer.state", timer("league", "running"));
        // Copies the intent saved behind the league notification's first action, so the same
        // intent can be delivered twice.
        Intent pause = new Intent(shadowOf(shadowOf(notifications).getNotification(7302).actions[0].actionIntent).getSavedIntent());

        // The action opens the activity on the study timer page, which hears it once it is ready;
        // the same intent handed in again acts no more. The system pauses the activity around a
        // new intent.
        activity.pause().newIntent(pause).resume();
        // The action opens the workspace tab, whose page is loaded fresh and says ready before it
        // hears the action.
        page = ShellPage.load((WebSessionState) vm.webTabs.get("workspace")).port;
        send("ready", new JSONObject());
        activity.pause().newIntent(pause).resume();
        idle();

        List<JSONObject> actions = events("timer.action");
        // Exactly one timer.action despite two deliveries, carrying pause and SESSION.
        assertEquals(1, actions.size());
        assertEquals("pause", actions.get(0).getString("action"));
        assertEquals(SESSION, actions.get(0).getString("sessionId"));
    }

    @Test
    public void turningTheFloatingTimerOnAsksForTheOverlayPermissionThenStartsTheService() throws Exception {
        // The overlay permission starts out denied, so the toggle sends the user to the system
        // settings.
        ShadowSettings.setCanDrawOverlays(false);
        send("timer.state", timer("personal", "running"));
        send("timer.overlay.toggle", new JSONObject());
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                shadowOf(app).getNextStartedActivity().getAction());

        // The user allows it in the system settings and comes back.
        ShadowSettings.setCanDrawOverlays(true);
        // The permission is picked up when the activity comes back, which turns the floating timer
        // on.
        activity.pause().resume();
        assertTrue(TimerPrefs.isEnabled(app));
        List<String> started = new ArrayList<>();
        // Class names of every service started so far.
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            started.add(service.getComponent().getClassName());
        }
        assertTrue(started.contains(FloatingTimerService.class.getName()));
        // The last status event reports both enabled and permitted.
        JSONObject status = last(events("timer.overlay.status"));
        assertTrue(status.getBoolean("enabled"));
        assertTrue(status.getBoolean("permitted"));

        // A second toggle turns it off: the preference goes false, the service is stopped and the
        // status shows enabled false.
        send("timer.overlay.toggle", new JSONObject());
        assertFalse(TimerPrefs.isEnabled(app));
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertFalse(last(events("timer.overlay.status")).getBoolean("enabled"));
    }

    /**
     * A timer payload with the fixed ids, subject Chemistry and 60 elapsed seconds; callers add or
     * override fields with put.
     */
    static JSONObject timer(String kind, String status) throws Exception {
        return new JSONObject().put("kind", kind).put("sessionId", SESSION).put("userId", USER)
                .put("status", status).put("subject", "Chemistry").put("elapsedSeconds", 60);
    }

    void send(String type, JSONObject payload) throws Exception {
        // Uses the page's version-1 envelope; idle afterwards runs the shell's main-thread
        // handling before the assertions.
        page.postMessage(new WebMessage(new JSONObject().put("version", 1).put("type", type).put("payload", payload).toString()));
        idle();
    }

    List<JSONObject> events(String type) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        // getReceivedMessages holds everything the shell posted on this port, so the results cover
        // the whole test so far.
        for (String message : page.getReceivedMessages()) {
            JSONObject event = new JSONObject(message);
            if (type.equals(event.optString("type"))) {
                found.add(event.getJSONObject("payload"));
            }
        }
        return found;
    }

    static JSONObject last(List<JSONObject> list) {
        // Throws on an empty list, so a missing event fails the test at that point.
        return list.get(list.size() - 1);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
