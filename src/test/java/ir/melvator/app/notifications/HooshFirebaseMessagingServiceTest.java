package ir.melvator.app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.AppServices;
import app.session.AuthSession;
import app.session.BaseUrl;
import app.session.NotificationPreferences;

import backend.StandInBackend;

import com.google.firebase.messaging.FirebaseMessagingService;

import ir.melvator.app.MainActivity;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

/** A push message becomes a notification, its tap target, and onNewToken. */
@RunWith(RobolectricTestRunner.class)
public class HooshFirebaseMessagingServiceTest {
    private static final String USER = "3f1c2a9e-5b7d-4c1e-9a2b-6d8e0f1a2b3c";
    private static final String ID = "9a8b7c6d-1111-4222-8333-444455556666";

    private Application app;
    private HooshFirebaseMessagingService service;
    private ShadowNotificationManager notifications;
    private StandInBackend backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // registered_user has to equal a message's recipientId for the message to show, as the
        // other-recipient test checks.
        app.getSharedPreferences("native_push_v2", 0).edit()
                .putBoolean("push_enabled", true).putString("registered_user", USER).commit();
        setPreferences(true, true, true);
        // setupService runs the service's creation, so its executor exists before the first
        // message arrives.
        service = Robolectric.setupService(HooshFirebaseMessagingService.class);
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    @After
    public void tearDown() {
        y2.f_2.clearInstancesForTest();
        // Only the token test sets backend, so the other tests skip stopping it.
        if (backend != null) {
            backend.stop();
            System.clearProperty(BaseUrl.SETTING);
        }
    }

    @Test
    public void messageIsPostedOnceInItsChannelAndOpensItsPage() throws Exception {
        deliver(message(USER, "consultant", "/my-consultant/chat"));

        List<Notification> posted = notifications.getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("consultant", notification.getChannelId());
        assertEquals("New plan", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your advisor sent a plan", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The message's unread count is the notification's badge number.
        assertEquals(12, notification.number);
        // The notification is posted under the hashCode of "notification:" plus the message's
        // notificationId.
        assertTrue(notifications.getNotification(("notification:" + ID).hashCode()) != null);
        // Tapping it opens the message's page.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("/my-consultant/chat", MainActivity.parseDestination(tap));

        // The same key again posts nothing, even after the first one was dismissed.
        app.getSystemService(NotificationManager.class).cancelAll();
        deliver(message(USER, "consultant", "/my-consultant/chat"));
        // Duplicates are found by notificationId, not by what is still on screen, so cancelAll()
        // does not let the repeat post again.
        assertEquals(0, notifications.size());
    }

    @Test
    public void aPushWhileTheAppIsOpenShowsAsItsNoticeAndInTheBackgroundIsPosted() throws Exception {
        // setup() brings MainActivity to the resumed state, so the app counts as being in the
        // foreground.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        deliver(message(USER, "consultant", "/my-consultant/chat"));
        shadowOf(Looper.getMainLooper()).idle();

        // In the foreground, the title and body joined by a newline become the shell's notice, and
        // no notification is posted.
        assertEquals("New plan\nYour advisor sent a plan", controller.get().getViewModel().getShellState().notice);
        assertEquals(0, notifications.size());

        // After pause and stop the app is in the background; the new notificationId keeps the
        // duplicate check from dropping this second message.
        controller.pause().stop();
        Bundle later = message(USER, "consultant", "/my-consultant/chat");
        later.putString("notificationId", "1b2c3d4e-2222-4333-8444-555566667777");
        deliver(later);
        assertEquals(1, notifications.size());
    }

    @Test
    public void otherRecipientsAndDisabledCategoriesPostNothing() throws Exception {
        // A recipient other than the registered user is dropped.
        deliver(message("0c1d2e3f-0000-4000-8000-000000000000", "consultant", "/my-consultant/chat"));
        assertEquals(0, notifications.size());

        // Preview stays on while the consultant and updates switches go off.
        setPreferences(true, false, false);
        deliver(message(USER, "consultant", "/my-consultant/chat"));
        assertEquals(0, notifications.size());
        // Account notices have no switch.
        deliver(message(USER, "account", "/subscription"));
        assertEquals(1, notifications.size());
        // The account category posts on the important_account channel even with the other switches
        // off.
        assertEquals("important_account", notifications.getAllNotifications().get(0).getChannelId());
    }

    @Test
    public void newTokenIsRegisteredWithTheBackend() throws Exception {
        backend = new StandInBackend();
        // start() returns the backend's base URL, which BaseUrl reads from this system property.
        System.setProperty(BaseUrl.SETTING, backend.start());
        String refreshToken = backend.addUser(USER, "09120000000");
        // The client's session carries the refresh token the backend issued for USER, so the
        // registration is made as that user.
        AppServices.client.session = (new AuthSession("", refreshToken, USER, "09120000000", 0L));
        // A token of "tok:" followed by 60 letters.
        String token = "tok:" + "A".repeat(60);

        // The token arrives the way FCM delivers it, as an ACTION_NEW_TOKEN start command.
        service.onStartCommand(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token), 0, 1);
        service.executor.submit(() -> { }).get();

        // The token is stored as pending right away, before the backend has confirmed it.
        assertEquals(token, app.getSharedPreferences("native_push_v2", 0).getString("pending_token", null));
        // Registration finishes on another thread against a real local server, so the test polls
        // for up to ten seconds: first for the device on the backend, then for registered_token in
        // the local preferences.
        long deadline = System.currentTimeMillis() + 10_000;
        while (backend.pushDevices(USER).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        List<JSONObject> devices = backend.pushDevices(USER);
        assertEquals(1, devices.size());
        assertEquals(token, devices.get(0).getString("token"));
        while (app.getSharedPreferences("native_push_v2", 0).getString("registered_token", null) == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(token, app.getSharedPreferences("native_push_v2", 0).getString("registered_token", null));
    }

    /**
     * Writes straight into the preferences flow by casting it to MutableStateFlow; these arguments
     * set the preview, consultant and updates positions, and the other four are always true.
     */
    private static void setPreferences(boolean preview, boolean consultant, boolean updates) {
        ((MutableStateFlow) AppServices.preferences.notificationState)
                .setValue(new NotificationPreferences(preview, true, consultant, true, true, true, updates));
    }

    /**
     * FCM data values are strings, so unreadCount is given as "12" and the tests expect it to
     * become notification.number 12.
     */
    private static Bundle message(String recipient, String category, String href) {
        Bundle data = new Bundle();
        data.putString("recipientId", recipient);
        data.putString("source", "notification");
        data.putString("notificationId", ID);
        data.putString("category", category);
        data.putString("href", href);
        data.putString("title", "New plan");
        data.putString("body", "Your advisor sent a plan");
        data.putString("google.message_id", "0:1700000000%abc");
        data.putString("unreadCount", "12");
        return data;
    }

    private void deliver(Bundle data) throws Exception {
        // After each message the test waits for an empty task queued behind it on the executor,
        // and only then checks the results.
        service.onStartCommand(new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtras(data), 0, 1);
        service.executor.submit(() -> { }).get();
    }
}
