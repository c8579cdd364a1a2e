/*
 * Tests of the notification messages exchanged between the page and the shell, driven from the
 * page's end of the WebMessage channel. openPage launches MainActivity, idles, and takes that port
 * from ShellPage.load on the current bucket's tab. send wraps a type and payload in a version 1
 * JSON envelope, posts it and idles. events and last read back the payloads the shell posted to
 * the port. Pushes go straight to the app's messaging service, and the NotificationManager's
 * shadow counts what was posted. Both send and push wait for their work, so assertions can follow
 * immediately.
 */
package ir.melvator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebMessage;

import app.AppServices;
import app.offline.HybridViewModel;
import app.offline.WebSessionState;
import app.session.NotificationPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import ir.melvator.app.notifications.HooshFirebaseMessagingService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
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
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The notification jobs the page drives through the bridge: push registration,
 * preferences, sync, a test notification and the permission request. The page's
 * side of the message channel sends the messages and reads the events, as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationBridgeTest {
    private static final String USER = "3f1c2a9e-5b7d-4c1e-9a2b-6d8e0f1a2b3c";
    /**
     * push strips the "notification:" prefix to get the notificationId, and the sync test deletes
     * by the full key, so both refer to the same notification.
     */
    private static final String KEY = "notification:9a8b7c6d-1111-4222-8333-444455556666";

    private Application app;
    /**
     * app and notifications are set fresh in setUp; activity, model and page stay null until
     * openPage runs.
     */
    private ShadowNotificationManager notifications;
    private MainActivity activity;
    private HybridViewModel model;
    private RoboWebMessagePort page;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so no test inherits instances made through
        // y2.f_2 by an earlier one.
        y2.f_2.clearInstancesForTest();
    }

    @Test
    public void readyPageOfASignedInUserGetsAndStoresAPushToken() throws Exception {
        // The permission is granted before the page opens and signs in, so the ready message finds
        // notifications already allowed.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        openPage();
        send("account.state", new JSONObject().put("userId", USER));
        send("ready", new JSONObject());
        // Submitting an empty task and waiting on it returns only after the tasks queued before it
        // on that executor have run; idle() then delivers what they posted on the main looper.
        FirebaseMessaging.getInstance(y2.f_2.c()).f.submit(() -> { }).get();
        idle();

        assertFalse(events("push.status").isEmpty());
        String token = events("push.token").get(0).getString("token");
        // The reported token is echoed back as push.registered, as the page would after saving it;
        // the shell then stores both token and user under native_push_v2 and reports registered in
        // a new push.status.
        send("push.registered", new JSONObject().put("token", token).put("userId", USER));
        assertEquals(token, app.getSharedPreferences("native_push_v2", 0).getString("registered_token", null));
        assertEquals(USER, app.getSharedPreferences("native_push_v2", 0).getString("registered_user", null));
        assertTrue(last("push.status").getBoolean("registered"));
    }

    @Test
    public void preferencesFromThePageAreStoredAndGateLaterNotifications() throws Exception {
        signedInPage();
        send("notifications.preferences", new JSONObject().put("messages", false).put("showPreview", true));

        NotificationPreferences stored = (NotificationPreferences) AppServices.preferences.notificationSettings.getValue();
        assertFalse(stored.messages);
        assertTrue(stored.showPreview);
        // The read defaults to true, so a false result proves the page's value was written to
        // app_preferences_v1 and not just held in memory.
        assertFalse(app.getSharedPreferences("app_preferences_v1", 0).getBoolean("notification_messages", true));
        assertFalse(last("push.status").getJSONObject("preferences").getBoolean("messages"));
        push("message", "/community/1");
        // A "message" push arriving after messages were turned off posts nothing.
        assertEquals(0, notifications.size());
    }

    @Test
    public void syncCancelsDeletedKeysAndSetsTheUnreadCount() throws Exception {
        // Posted while no activity is started, so it goes to the system and not in-app.
        pushEnabled();
        // One notification is posted before the page opens, with the id taken from KEY.
        push("consultant", "/my-consultant");
        assertEquals(1, notifications.size());
        signedInPage();

        // Listing KEY among the deleted keys cancels the notification posted above, and
        // unreadCount 5 is copied into the shell state.
        send("notifications.sync", new JSONObject().put("userId", USER)
                .put("deletedKeys", new JSONArray().put(KEY)).put("unreadCount", 5));
        assertEquals(0, notifications.size());
        assertEquals(5, model.getShellState().unreadCount);
    }

    @Test
    public void testNotificationIsShown() throws Exception {
        signedInPage();
        // An empty preview message is enough to post one notification, and it goes on the
        // important_account channel.
        send("notifications.preview", new JSONObject());

        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("important_account", shown.getChannelId());
    }

    @Test
    public void permissionRequestAndItsResult() throws Exception {
        openPage();
        send("account.state", new JSONObject().put("userId", USER));
        send("notifications.request", new JSONObject());
        // The request from the page reaches the activity as a runtime permission request for
        // POST_NOTIFICATIONS.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The user allows it.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The result is fed back with the request code the shadow recorded, so the activity
        // matches it to its own request; the grant above must come first because the status
        // reports the actual permission.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(last("push.status").getBoolean("permitted"));
    }

    private void pushEnabled() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // commit() writes synchronously, so the values are stored before the app reads them;
        // push_enabled and registered_user mark USER as already registered.
        app.getSharedPreferences("native_push_v2", 0).edit()
                .putBoolean("push_enabled", true).putString("registered_user", USER).commit();
    }

    private void signedInPage() throws Exception {
        pushEnabled();
        openPage();
        send("account.state", new JSONObject().put("userId", USER));
        send("ready", new JSONObject());
    }

    /** Launches the app and takes the page's end of the message channel the shell hands over. */
    private void openPage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        model = activity.getViewModel();
        idle();
        // The view model's tab for the current bucket is cast to WebSessionState and handed to
        // ShellPage.load, which gives back the page's end of the channel.
        page = ShellPage.load((WebSessionState) model.webTabs.get(model.getBucket())).port;
    }

    private void send(String type, JSONObject payload) throws Exception {
        // The envelope is {version: 1, type, payload}; idling afterwards lets the shell handle it
        // and post its replies before the caller checks them.
        page.postMessage(new WebMessage(new JSONObject().put("version", 1).put("type", type)
                .put("payload", payload).toString()));
        idle();
    }

    /**
     * Scans every message the page received, keeps the payloads whose type matches, and returns
     * them in arrival order; messages of another or no type are skipped.
     */
    private List<JSONObject> events(String type) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (String message : page.getReceivedMessages()) {
            JSONObject event = new JSONObject(message);
            if (type.equals(event.optString("type"))) {
                found.add(event.getJSONObject("payload"));
            }
        }
        return found;
    }

    private JSONObject last(String type) throws Exception {
        List<JSONObject> found = events(type);
        // With no matching event, found.size() - 1 is -1 and get throws, so a missing event fails
        // the test here.
        return found.get(found.size() - 1);
    }

    /** A push message for the signed-in user, delivered to the messaging service. */
    private void push(String category, String href) throws Exception {
        Bundle data = new Bundle();
        data.putString("recipientId", USER);
        data.putString("source", "notification");
        data.putString("notificationId", KEY.substring("notification:".length()));
        data.putString("category", category);
        data.putString("href", href);
        data.putString("title", "title");
        data.putString("body", "body");
        // setupService creates the service through its lifecycle; the ACTION_MESSAGE intent
        // carries the bundle as extras, and waiting on an empty task submitted to service.executor
        // makes sure the message was handled before push returns.
        HooshFirebaseMessagingService service = Robolectric.setupService(HooshFirebaseMessagingService.class);
        service.onStartCommand(new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtras(data), 0, 1);
        service.executor.submit(() -> { }).get();
    }

    private static void idle() {
        // Runs everything already queued on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
