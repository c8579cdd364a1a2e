/*
 * Checks how the shell hands finished offline records to the page: one record at a time, oldest
 * first, with the page's finished, failed and retry answers deciding what comes next. openThePage
 * builds the view model and saves two finished records. It then opens the hub tab, puts a PagePort
 * in place of its port so posted messages can be read back, and announces the owner through
 * WebMessageHandler. send routes a page message into the handler, then settle lets the background
 * work come back to the main looper. Assertions read PagePort's events and the repository.
 */
package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Finished offline records go to the page as personal.offline.sync, one at a time, and the
 * page's answers come back through the shell's port callback.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineSyncTest {
    static final String OWNER = "7b0c7a43-3f55-4a7e-9d64-2f1d3c0e9a11";

    /** The page's end of the channel: keeps what the shell posts. */
    static final class PagePort extends WebMessagePort {
        /**
         * Every message posted to this port, in order and parsed as JSON; a message that is not
         * JSON fails the test.
         */
        final List<JSONObject> events = new ArrayList<>();

        @Override
        public void postMessage(WebMessage message) {
            try {
                events.add(new JSONObject(message.getData()));
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * These overrides are empty, so calls on this port do nothing.
         */
        @Override
        public void close() {
        }

        @Override
        public void setWebMessageCallback(WebMessageCallback callback) {
        }

        @Override
        public void setWebMessageCallback(WebMessageCallback callback, Handler handler) {
        }

        /**
         * Keeps only sync events, checks that each one is addressed to OWNER, and returns their
         * receipts in posting order, so the list size counts how many records were sent.
         */
        List<JSONObject> receipts() {
            List<JSONObject> receipts = new ArrayList<>();
            for (JSONObject event : events) {
                if (event.optString("type").equals("personal.offline.sync")) {
                    JSONObject payload = event.optJSONObject("payload");
                    assertEquals(OWNER, payload.optString("userId"));
                    receipts.add(payload.optJSONObject("receipt"));
                }
            }
            return receipts;
        }
    }

    HybridViewModel vm;
    SessionRepository store;
    WebSessionState tab;
    PagePort port;
    WebMessageHandler page;

    @Before
    public void openThePage() throws Exception {
        // Each test gets its own application and database: forget the previous one.
        if (SessionRepository.sharedDatabase != null) SessionRepository.sharedDatabase.close();
        SessionRepository.sharedDatabase = null;
        Application app = RuntimeEnvironment.getApplication();
        // A relaunch: the shell remembers the page's signed-in owner.
        app.getSharedPreferences("hybrid_shell_v3", 0).edit().putString("web_owner", OWNER).commit();
        vm = new HybridViewModel(app);
        store = vm.studyRepository;
        // The records are saved newest first, so a first receipt for older shows ordering by
        // creation time rather than by insertion.
        store.saveSession(finished("newer", 2_000_000L));
        store.saveSession(finished("older", 1_000_000L));
        tab = vm.getOrCreateTab("hub");
        tab.webView.loadUrl("https://app.example/study-timer");
        port = new PagePort();
        // The handler posts through tab.messagePort, so setting it here routes everything the
        // shell sends into PagePort.
        tab.messagePort = port;
        page = new WebMessageHandler(vm, tab);
        // The owner is announced before any test message, in the same envelope as every other page
        // message.
        send("account.state", new JSONObject().put("userId", OWNER));
    }

    static OfflineStudyRecord finished(String id, long created) {
        // Each record is finished, has no sync error and holds one verified 30-minute segment
        // (1_800_000 ms) that starts at its creation time.
        return new OfflineStudyRecord(id, OWNER, "زیست", created,
                Arrays.asList(new OfflineStudySegment(id + "-seg", created, created + 1_800_000L, "verified")), null, true, null);
    }

    void send(String type, JSONObject payload) throws Exception {
        // Builds the version-1 envelope with type and payload, then settles so the handler's
        // follow-up work completes.
        page.onMessage(port, new WebMessage(new JSONObject().put("version", 1).put("type", type).put("payload", payload).toString()));
        settle();
    }

    /** Lets the sync coroutines finish their IO work and come back to the main thread. */
    void settle() throws InterruptedException {
        // Runs 25 rounds that drain the main looper and sleep 20 ms, about half a second for work
        // on other threads to post back; with fewer rounds the assertions can run before it
        // arrives.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    OfflineStudyRecord stored(String id) {
        // Finds the record among the owner's stored sessions; null means it is no longer stored,
        // as after a confirmed sync.
        for (Object record : store.querySessions(OWNER, true)) {
            if (((OfflineStudyRecord) record).id.equals(id)) {
                return (OfflineStudyRecord) record;
            }
        }
        return null;
    }

    @Test
    public void oldestRecordIsSentOnceThenConfirmedAndTheNextFollows() throws Exception {
        send("ready", new JSONObject());
        List<JSONObject> receipts = port.receipts();
        // ready sends exactly one receipt, not one for each record.
        assertEquals(1, receipts.size());
        JSONObject receipt = receipts.get(0);
        assertEquals("older", receipt.getString("sessionId"));
        assertEquals(1, receipt.getInt("schemaVersion"));
        // older was created at 1_000_000 ms, which is 1000 s or 16 min 40 s after the epoch, the
        // startedAt expected in UTC ISO form.
        assertEquals("1970-01-01T00:16:40Z", receipt.getJSONArray("segments").getJSONObject(0).getString("startedAt"));

        // The sync button while the page still works on it: no second copy.
        vm.syncTimerState(tab, true);
        settle();
        // Still one receipt: while older waits for an answer, the sync call posts no second copy.
        assertEquals(1, port.receipts().size());

        // The confirmation deletes older and sends the next record, so newer becomes the second
        // receipt.
        send("personal.offline.finished", new JSONObject().put("userId", OWNER).put("sessionId", "older"));
        assertNull(stored("older"));
        assertEquals(2, port.receipts().size());
        assertEquals("newer", port.receipts().get(1).getString("sessionId"));
    }

    @Test
    public void aFailedSyncKeepsTheRecordWithItsMessageUntilRetried() throws Exception {
        send("ready", new JSONObject());
        // The page's failure message is stored on the record as syncError, and the record is kept.
        send("personal.offline.failed", new JSONObject().put("userId", OWNER).put("sessionId", "older").put("message", "سرور در دسترس نیست"));
        assertEquals("سرور در دسترس نیست", stored("older").syncError);
        // The next record without a failure goes meanwhile.
        assertEquals(Arrays.asList("older", "newer"), ids(port.receipts()));

        // A failure without a message still leaves a non-empty syncError.
        send("personal.offline.failed", new JSONObject().put("userId", OWNER).put("sessionId", "newer"));
        assertTrue(stored("newer").syncError.length() > 0);
        // With both records failed, nothing more is sent, so there are still two receipts.
        assertEquals(2, port.receipts().size());

        // retry sends the oldest failed record again, so older is the third receipt.
        send("personal.offline.retry", new JSONObject().put("userId", OWNER));
        assertEquals(Arrays.asList("older", "newer", "older"), ids(port.receipts()));
    }

    /**
     * Session ids of the receipts in order, so whole sequences can be compared.
     */
    static List<String> ids(List<JSONObject> receipts) {
        List<String> ids = new ArrayList<>();
        for (JSONObject receipt : receipts) {
            ids.add(receipt.optString("sessionId"));
        }
        return ids;
    }
}
