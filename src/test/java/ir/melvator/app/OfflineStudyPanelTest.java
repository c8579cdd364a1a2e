/*
 * Tests of the offline study timer, reached through the settings card and used by pressing labels
 * and typing as a user would. Each test then checks the records that the view model's
 * studyRepository keeps. openTimer signs the page in as USER and opens the timer. Saves finish
 * later, so each step waits with FileRuns.await until the label that the save brings on screen
 * appears. open and last read the open record for USER and its newest segment anew on every call,
 * so they reflect the latest save. tearDown resets the status set on A0.I0_2.
 */
package ir.melvator.app;

import static ir.melvator.app.Screen.press;
import static ir.melvator.app.Screen.shows;
import static ir.melvator.app.ShellPage.json;
import static ir.melvator.app.ShellPage.launch;
import static ir.melvator.app.ShellPage.start;
import static ir.melvator.app.ShellPage.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;

import app.offline.HybridViewModel;
import app.offline.OfflineRunningSegment;
import app.offline.OfflineStudyRecord;
import app.offline.OfflineStudySegment;
import app.offline.SessionRepository;
import app.push.PushMessageHelper;

import java.time.Duration;

import kotlin.collections.EmptyList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import runtime.UiNode;

/** The offline study timer, used from the settings card's entry as a user would. */
@RunWith(RobolectricTestRunner.class)
public class OfflineStudyPanelTest {
    /**
     * USER owns every record here; SITE_SESSION is the site's session id sent in timer.state and
     * used again to build the pending stop key.
     */
    static final String USER = "7b0c7a43-3f55-4a7e-9d64-2f1d3c0e9a11";
    static final String SITE_SESSION = "5d9e2b6c-8a1f-4c3e-b7d2-0e6f9a4c1b28";
    /**
     * One minute in milliseconds: a start 40 minutes back is 2,400,000 ms earlier, and a 25-minute
     * segment spans 1,500,000 ms.
     */
    static final long MINUTE = 60000L;
    /**
     * The controls are found and pressed by their exact on-screen text; SUBJECT and MINUTES are
     * also the labels of the fields typed into.
     */
    static final String SUBJECT = "\u062f\u0631\u0633 \u06cc\u0627 \u0645\u0648\u0636\u0648\u0639 \u0645\u0637\u0627\u0644\u0639\u0647";
    static final String START = "\u0634\u0631\u0648\u0639 \u0645\u0637\u0627\u0644\u0639\u0647";
    static final String PAUSE = "\u0645\u06a9\u062b";
    static final String RESUME = "\u0627\u062f\u0627\u0645\u0647";
    static final String FINISH = "\u067e\u0627\u06cc\u0627\u0646 \u0648 \u062b\u0628\u062a";
    static final String CONFIRM_FINISH = "\u062a\u0623\u06cc\u06cc\u062f \u067e\u0627\u06cc\u0627\u0646 \u0648 \u062b\u0628\u062a";
    static final String MINUTES = "\u0645\u062f\u062a \u0648\u0627\u0642\u0639\u06cc \u0627\u06cc\u0646 \u0628\u0627\u0632\u0647 \u0628\u0647 \u062f\u0642\u06cc\u0642\u0647";
    static final String CONFIRM_MINUTES = "\u062a\u0623\u06cc\u06cc\u062f \u0645\u062f\u062a";
    static final String KEEP_RECORDED = "\u062a\u0623\u06cc\u06cc\u062f \u0632\u0645\u0627\u0646 \u062b\u0628\u062a\u200c\u0634\u062f\u0647";
    static final String DELETE = "\u062d\u0630\u0641";

    HybridViewModel vm;
    ShellPage page;

    @Before
    public void setUp() {
        Screen.setUp();
        Screen.guideSeen();
        // Each test gets its own application and database: forget the previous one.
        SessionRepository.sharedDatabase = null;
    }

    @After
    public void tearDown() {
        A0.I0_2.setStatus(null);
        Screen.tearDown();
    }

    /** The page signs in (no fingerprint on this device), then the settings card opens the offline timer. */
    private void openTimer(String firstControl) {
        // The status is set before launch, so the activity starts with it already in place.
        A0.I0_2.setStatus(12);
        vm = launch(start()).get().getViewModel();
        page = ShellPage.ready(tab(vm, "hub"));
        page.send("account.state", json("userId", USER));
        press("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a");
        press("\u06a9\u0631\u0646\u0648\u0645\u062a\u0631 \u0622\u0641\u0644\u0627\u06cc\u0646 \u0634\u062e\u0635\u06cc");
        // firstControl is START when no record is open and PAUSE when a running record was saved
        // before launch, so the wait matches the state the timer opens in.
        FileRuns.await(() -> shows(firstControl));
    }

    /** Presses a control and waits for its save, and the reading after it, to show what is expected. */
    private static void pressUntil(String control, String shown) {
        press(control);
        FileRuns.await(() -> shows(shown));
    }

    private OfflineStudyRecord open() {
        // Returns null when USER has no open record, which is also the case once a session is
        // finished.
        return vm.studyRepository.findSessionByOwner(USER);
    }

    private OfflineStudySegment last() {
        // Calls open() twice, so both calls read the stored record anew.
        return (OfflineStudySegment) open().segments.get(open().segments.size() - 1);
    }

    @Test
    public void startPauseResumeFinishAndDeleteFromTheCard() {
        openTimer(START);
        // Starting with an empty subject is refused with a validation message, and no record is
        // written.
        pressUntil(START, "\u0646\u0627\u0645 \u062f\u0631\u0633 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0646 \u06f1 \u062a\u0627 \u06f6\u06f0 \u0646\u0648\u06cc\u0633\u0647 \u0628\u0627\u0634\u062f.");
        assertNull(open());

        UiNode.root().find(SUBJECT).type("\u0631\u06cc\u0627\u0636\u06cc");
        pressUntil(START, PAUSE);
        // The sessions table is read directly with SQL to check the stored columns: the owner is
        // USER and finished is 0 while the session runs.
        try (Cursor row = vm.studyRepository.database.getReadableDatabase().rawQuery("SELECT owner, finished FROM sessions", null)) {
            assertTrue(row.moveToFirst());
            assertEquals(USER, row.getString(0));
            assertEquals(0, row.getInt(1));
        }
        assertTrue(shows("\u0631\u06cc\u0627\u0636\u06cc"));
        assertNotNull(open().running);

        // Pausing closes the running segment and marks it verified; resuming opens a new running
        // one.
        pressUntil(PAUSE, RESUME);
        assertNull(open().running);
        assertEquals("verified", last().clockStatus);
        pressUntil(RESUME, PAUSE);
        assertNotNull(open().running);

        // Finishing asks once more, then the session waits for the sync with its delete button.
        press(FINISH);
        // After the confirm, no record is open and one finished session for USER waits with its
        // delete button, while START shows for a new session.
        pressUntil(CONFIRM_FINISH, DELETE);
        assertNull(open());
        assertEquals(1, vm.studyRepository.querySessions(USER, true).size());
        assertTrue(shows(START));

        // Deleting removes the finished session; the wait is for the button to disappear, because
        // the delete finishes later.
        press(DELETE);
        FileRuns.await(() -> !shows(DELETE));
        assertTrue(vm.studyRepository.querySessions(USER, true).isEmpty());
    }

    @Test
    public void aSegmentWhoseClockChangedIsReviewedBeforeTheFinish() {
        // A session left running before a reboot.
        long startedAt = System.currentTimeMillis() - 40 * MINUTE;
        // A separate SessionRepository saves the running record before launch, with no finished
        // segments, a running segment started 40 minutes ago and finished false. boot_count is
        // then set to 1.
        SessionRepository store = new SessionRepository(ShellPage.context());
        store.saveSession(new OfflineStudyRecord("rec", USER, "\u0634\u06cc\u0645\u06cc", startedAt, EmptyList.INSTANCE,
                new OfflineRunningSegment("seg", startedAt, 0L, 0), false, null));
        Settings.Global.putInt(ShellPage.context().getContentResolver(), "boot_count", 1);
        openTimer(PAUSE);

        // With boot_count set after the record was saved, pausing marks the closed segment review
        // instead of verified and shows the minutes field.
        pressUntil(PAUSE, MINUTES);
        assertEquals("review", last().clockStatus);
        assertTrue(shows("\u0634\u0631\u0648\u0639") && shows("\u067e\u0627\u06cc\u0627\u0646"));
        press(FINISH);
        // The finish is refused while a segment awaits review, so the record stays open.
        pressUntil(CONFIRM_FINISH, "\u0633\u0627\u0639\u062a \u06af\u0648\u0634\u06cc \u062a\u063a\u06cc\u06cc\u0631 \u06a9\u0631\u062f\u0647");
        assertNotNull(open());

        // The user enters the minutes really studied.
        UiNode.root().find(MINUTES).type("\u06f2\u06f5");
        // The confirmed segment spans exactly 25 * MINUTE, 1,500,000 ms, and its status becomes
        // confirmed.
        press(CONFIRM_MINUTES);
        FileRuns.await(() -> !shows(MINUTES));
        assertEquals("confirmed", last().clockStatus);
        assertEquals(25 * MINUTE, last().end - last().start);

        // After another reboot the user keeps the time as it was recorded.
        pressUntil(RESUME, PAUSE);
        // boot_count changes from 1 to 2 while a segment runs, so the next pause asks again, this
        // time offering to keep the recorded time.
        Settings.Global.putInt(ShellPage.context().getContentResolver(), "boot_count", 2);
        pressUntil(PAUSE, KEEP_RECORDED);
        press(KEEP_RECORDED);
        FileRuns.await(() -> !shows(KEEP_RECORDED));
        assertEquals("confirmed", last().clockStatus);
        // Keeping the recorded time leaves the segment confirmed without asking for minutes, and
        // the record holds two segments.
        assertEquals(2, open().segments.size());
        assertFalse(shows(MINUTES));
    }

    @Test
    public void theSiteTimerIsEndedFromTheCardThenTheOfflineClockRunsByItself() {
        openTimer(START);
        UiNode.root().find(SUBJECT).type("\u0631\u06cc\u0627\u0636\u06cc");
        // The page reports the site's personal session running for 60 seconds, which makes the
        // offline START refuse and shows the site's session on the card.
        page.send("timer.state", json("kind", "personal", "sessionId", SITE_SESSION, "userId", USER, "status", "running",
                "subject", "\u0634\u06cc\u0645\u06cc", "elapsedSeconds", 60));
        // The start is refused, and the card shows the site's session beside the refusal.
        pressUntil(START, "\u0627\u0628\u062a\u062f\u0627 \u0647\u0645\u0627\u0646 \u062c\u0644\u0633\u0647 \u0631\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0628\u062f\u0647");
        assertTrue(shows("\u0634\u06cc\u0645\u06cc \u00b7 01:00"));
        // Moving the looper's clock 2 seconds makes the shown time tick from 60 to 62 seconds, so
        // the display reads 01:00 and then 01:02.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shows("\u0634\u06cc\u0645\u06cc \u00b7 01:02"));

        // Ending the site's session asks once more, then queues its stop on this phone.
        press("\u067e\u0627\u06cc\u0627\u0646 \u062c\u0644\u0633\u0647\u0654 \u0633\u0627\u06cc\u062a");
        pressUntil("\u062a\u0623\u06cc\u06cc\u062f \u067e\u0627\u06cc\u0627\u0646 \u062c\u0644\u0633\u0647\u0654 \u0633\u0627\u06cc\u062a",
                "\u067e\u0627\u06cc\u0627\u0646 \u0645\u0637\u0627\u0644\u0639\u0647 \u062f\u0631 \u0647\u0645\u06cc\u0646 \u06af\u0648\u0634\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f");
        // The confirmed stop is queued in the PushMessageHelper store under pendingStopKey(USER,
        // SITE_SESSION), and the site's session line leaves the card.
        assertTrue(((PushMessageHelper) vm.timerStore.stateStore.payload).readAll().containsKey(PushMessageHelper.pendingStopKey(USER, SITE_SESSION)));
        assertFalse(shows("\u0634\u06cc\u0645\u06cc \u00b7"));

        // With the site's session ended, START is accepted and the offline clock counts from
        // 00:00; idling 3 seconds gives 00:03.
        pressUntil(START, PAUSE);
        assertTrue(shows("00:00"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shows("00:03"));
    }
}
