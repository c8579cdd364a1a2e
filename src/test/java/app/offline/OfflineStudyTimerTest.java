/*
 * Drives the offline study timer's start and finish handlers, and its record helpers, against a
 * fresh database for each test. signIn closes and forgets the shared database, then stores OWNER
 * as web_owner before it builds the repository, so every handler sees that owner. start and finish
 * build DeferredAction and FinishSessionAction over the same running, error, subject and version
 * fields and run them through press. finish reads the open record before it runs, so it must
 * follow a start. The record test calls OfflineStudyKt's helpers directly with chosen clocks and
 * records.
 */
package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sync.SyncCallback;

/**
 * The offline timer's rules, through the handlers its buttons call, against the real database
 * (OfflineStudyPanelTest presses the buttons).
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineStudyTimerTest {
    /**
     * Saved as web_owner in signIn and used as the owner of every record, so the repository's
     * per-owner lookups find them.
     */
    static final String OWNER = "7b0c7a43-3f55-4a7e-9d64-2f1d3c0e9a11";
    /**
     * One minute in milliseconds; every clock and segment time in these tests is in milliseconds.
     */
    static final long MINUTE = 60000L;

    Application app;
    SessionRepository store;
    /**
     * All handlers a test builds share these four fields, so an assertion on error reads what the
     * latest press left there.
     */
    final P.g0_2 running = new P.g0_2(Boolean.FALSE);
    final P.g0_2 error = new P.g0_2(null);
    final P.g0_2 subject = new P.g0_2("ریاضی");
    final P.d0_2 version = new P.d0_2(0);

    @Before
    public void signIn() {
        // Each test gets its own application and database: forget the previous one.
        if (SessionRepository.sharedDatabase != null) SessionRepository.sharedDatabase.close();
        SessionRepository.sharedDatabase = null;
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the owner is stored before the repository and the
        // handlers read it.
        app.getSharedPreferences("hybrid_shell_v3", 0).edit().putString("web_owner", OWNER).commit();
        store = new SessionRepository(app);
    }

    /** Presses a button: builds its handler on a scope, runs it and waits for the save it starts. */
    void press(Function1<CoroutineScope, Function0> handler) throws InterruptedException {
        // runBlocking returns only after the children of its scope finish, so a save launched on
        // the passed scope is done before press returns; the handler is built with the scope
        // first, then its Function0 is invoked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> handler.invoke((CoroutineScope) scope).invoke());
    }

    void start() throws InterruptedException {
        press(scope -> new DeferredAction(store, OWNER, subject, scope, running, error, version));
    }

    void finish() throws InterruptedException {
        // The open record is read before the press, so finish needs an earlier start to have a
        // record to hand to the action.
        OfflineStudyRecord open = store.findSessionByOwner(OWNER);
        press(scope -> new FinishSessionAction(new SyncCallback(7), new P.g0_2(Boolean.TRUE), store, OWNER, open, scope, running, error, version));
    }

    static OfflineStudySegment last(OfflineStudyRecord record) {
        // Takes the last segment and assumes there is at least one; an empty list throws
        // IndexOutOfBoundsException.
        return (OfflineStudySegment) record.segments.get(record.segments.size() - 1);
    }

    @Test
    public void startIsRefusedWhileTheWebTimerRunsOrOneIsOpenOrAHundredWaitToSync() throws Exception {
        // A personal web timer saved with status running makes start refuse, and saving it again
        // as completed lifts that refusal.
        ActiveSessionStore webTimer = new ActiveSessionStore(app);
        JSONObject personal = new JSONObject().put("kind", "personal").put("sessionId", "0f8e2c1a-6b5d-4c3e-8a9f-1e2d3c4b5a69")
                .put("userId", OWNER).put("subject", "هندسه").put("status", "running");
        webTimer.saveTimer(personal);
        start();
        assertEquals("یک کرنومتر شخصی از سایت فعال است؛ ابتدا همان جلسه را پایان بده.", error.getValue());
        // put changes personal in place and returns it, so the same object is saved again with
        // status completed.
        webTimer.saveTimer(personal.put("status", "completed"));

        start();
        assertNull(error.getValue());
        // The second start is refused because the first one left an open record on this device.
        start();
        assertEquals("ابتدا جلسهٔ باز روی این گوشی را پایان بده.", error.getValue());

        finish();
        long now = System.currentTimeMillis();
        // After the finish, 99 more finished records are saved, each with a one-minute segment
        // ending at now - i; with the finished one that makes 100 waiting records, enough to
        // refuse start.
        for (int i = 0; i < 99; i++) {
            store.saveSession(new OfflineStudyRecord("id-" + i, OWNER, "فیزیک", now - i,
                    Arrays.asList(new OfflineStudySegment("s-" + i, now - i - MINUTE, now - i, "verified")), null, true, null));
        }
        start();
        assertEquals("ابتدا جلسه\u200cهای در انتظار را همگام کن؛ هیچ سابقه\u200cای حذف نشده است.", error.getValue());
        // The refused start opened nothing: the owner has no open record.
        assertNull(store.findSessionByOwner(OWNER));
    }

    @Test
    public void recordRules() {
        // The running segment starts at wall time 1_000_000 and elapsed time 5_000; every clock
        // below repeats the third value 3.
        OfflineRunningSegment runningSince = new OfflineRunningSegment("seg", 1_000_000L, 5_000L, 3);
        OfflineStudyRecord open = new OfflineStudyRecord("rec", OWNER, "ادبیات", 1_000_000L, EmptyList.INSTANCE, runningSince, false, null);
        // Same boot: the length comes from the elapsed clock; a wall clock that moved on its own asks for review.
        OfflineStudySegment kept = last(OfflineStudyKt.closeRunningSegment(open, new OfflineClock(1_000_000L + 30 * MINUTE, 5_000L + 30 * MINUTE, 3)));
        // Both clocks moved 30 minutes, so end - start is 30 * 60000 = 1,800,000 ms and the status
        // stays verified.
        assertEquals(30 * MINUTE, kept.end - kept.start);
        assertEquals("verified", kept.clockStatus);
        // The wall clock moved 90 minutes but the elapsed clock only 30, so the length still
        // follows the elapsed 30 minutes and the segment is marked review.
        OfflineStudySegment moved = last(OfflineStudyKt.closeRunningSegment(open, new OfflineClock(1_000_000L + 90 * MINUTE, 5_000L + 30 * MINUTE, 3)));
        assertEquals(30 * MINUTE, moved.end - moved.start);
        assertEquals("review", moved.clockStatus);
        // A timer left running for days keeps only the session's budget.
        OfflineStudySegment capped = last(OfflineStudyKt.closeRunningSegment(open, new OfflineClock(1_000_000L + 3 * 1440 * MINUTE, 5_000L + 3 * 1440 * MINUTE, 3)));
        // Three days pass (4320 minutes), but the segment keeps only 1440 minutes.
        assertEquals(1440 * MINUTE, capped.end - capped.start);
        // remainingBudget is computed on a copy of open whose only segment is the capped one, and
        // nothing is left.
        assertEquals(0L, OfflineStudyKt.remainingBudget(OfflineStudyRecord.copy(open, new ArrayList(Arrays.asList(capped)), null, null, 255 - 16)));

        // The oldest finished record goes first; one whose sync failed waits for a retry.
        OfflineStudyRecord older = new OfflineStudyRecord("a", OWNER, "x", 10L, EmptyList.INSTANCE, null, true, "خطا");
        OfflineStudyRecord newer = new OfflineStudyRecord("b", OWNER, "x", 20L, EmptyList.INSTANCE, null, true, null);
        // Without the flag, older is passed over because its syncError is set, so newer is chosen
        // even though it was created later.
        assertEquals("b", OfflineStudyKt.selectPrimaryRecord(Arrays.asList(newer, older), false).id);
        // With true, the failed record counts again and the smaller createdAt (10 against 20)
        // wins.
        assertEquals("a", OfflineStudyKt.selectPrimaryRecord(Arrays.asList(newer, older), true).id);
        // The only record has failed and the flag is false, so nothing is selected.
        assertNull(OfflineStudyKt.selectPrimaryRecord(Arrays.asList(older), false));
    }
}
