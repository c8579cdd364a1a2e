/*
 * Robolectric tests for ActiveSessionStore, each run against one signed-in user set up before it.
 * They save timer JSON through saveTimer and check what survives in loadTimer,
 * findRunningPersonalTimer and readCurrentTimer. They also check which notifications are posted
 * under ids 7301 and 7302, and how parseControlAction treats intents taken from those
 * notifications' actions.
 */
package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the web timer store. */
@RunWith(RobolectricTestRunner.class)
public class ActiveSessionStoreTest {
    /**
     * Both ids have the form of version 4 UUIDs; the last test expects a userId not of that form
     * to clear the timer.
     */
    static final String USER = "11111111-1111-4111-8111-111111111111";
    static final String SESSION = "22222222-2222-4222-8222-222222222222";

    Application app;
    NotificationManager notifications;
    ActiveSessionStore store;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        notifications = app.getSystemService(NotificationManager.class);
        // The signed-in user, whose id the test timers carry as userId.
        app.getSharedPreferences("hybrid_shell_v3", 0).edit().putString("web_owner", USER).commit();
        store = new ActiveSessionStore(app);
    }

    static JSONObject timer(String kind, String status) throws Exception {
        return new JSONObject().put("kind", kind).put("sessionId", SESSION).put("userId", USER)
                .put("status", status).put("subject", "Chemistry").put("elapsedSeconds", 60);
    }

    @Test
    public void aStoppedSessionDoesNotComeBackAndIsReportedAsFinished() throws Exception {
        store.saveTimer(timer("personal", "running"));
        // Per the assertions below, ending leaves the session readable through readCurrentTimer
        // while loadTimer and the notification are cleared.
        assertEquals(true, store.endPersonalSession(SESSION));
        // A late timer.state from the page for the same session is ignored.
        store.saveTimer(timer("personal", "running"));

        assertNull(store.loadTimer("personal"));
        assertNull(store.findRunningPersonalTimer());
        assertNull(shadowOf(notifications).getNotification(7301));
        assertEquals(SESSION, store.readCurrentTimer().getString("sessionId"));
    }

    @Test
    public void aLeagueControlIntentActsOnceAndOnlyWithTheLatestNonce() throws Exception {
        store.saveTimer(timer("league", "running"));
        // The activity gets a copy of the action's intent; the same copy may be handed in again.
        Intent pause = new Intent(shadowOf(shadowOf(notifications).getNotification(7302).actions[0].actionIntent).getSavedIntent());

        JSONObject action = store.parseControlAction(pause);
        assertEquals("pause", action.getString("action"));
        assertEquals(SESSION, action.getString("sessionId"));
        // A second delivery of the same intent gives null, so it cannot pause twice.
        assertNull(store.parseControlAction(pause));

        store.pauseLeagueTimer();
        Notification paused = shadowOf(notifications).getNotification(7302);
        assertEquals("ادامه", paused.actions[0].title.toString());
        // Editing timerAction on the old intent is refused after the pause, while the new
        // notification's own intent is accepted.
        assertNull(store.parseControlAction(pause.putExtra("timerAction", "resume")));
        assertNotNull(store.parseControlAction(shadowOf(paused.actions[0].actionIntent).getSavedIntent()));
    }

    @Test
    public void aCompletedOrForeignTimerIsCleared() throws Exception {
        store.saveTimer(timer("personal", "running"));
        // A completed status removes the stored timer and its notification rather than storing it.
        store.saveTimer(timer("personal", "completed"));
        assertNull(store.loadTimer("personal"));
        assertNull(shadowOf(notifications).getNotification(7301));

        store.saveTimer(timer("league", "running"));
        // A league update whose userId is not a UUID clears the league timer stored just before.
        store.saveTimer(timer("league", "running").put("userId", "not-a-uuid"));
        assertNull(store.loadTimer("league"));
    }
}
