/*
 * Checks what the personal timer widget shows for each source of state: a web timer saved through
 * ActiveSessionStore, an offline session saved in SessionRepository, and the app lock switched on
 * through WebCredentialStore. Setup clears the shared database, installs an in-memory key store
 * and sets the web owner before creating the widget, so each test starts with no session. Saving a
 * timer or a session redraws the widget with no explicit update; the lock case sends
 * ACTION_APPWIDGET_UPDATE and idles the looper. Elapsed time is checked as elapsedRealtime minus
 * the Chronometer's base.
 */
package ir.melvator.app.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import app.offline.ActiveSessionStore;
import app.offline.OfflineStudyRecord;
import app.offline.OfflineStudySegment;
import app.offline.SessionRepository;
import app.offline.WebCredentialStore;

import ir.melvator.app.R;

import java.util.Collections;

import keystore.MemoryKeyStoreProvider;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The personal timer widget shows the web timer, else the offline session, and hides both while locked. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTimerWidgetTest {
    private static final String OWNER = "0b5f7e1c-2d3a-4b5c-8d9e-0f1a2b3c4d5e";
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(context);
    private int id;

    @Before
    public void signInAndAddWidget() throws Exception {
        // The offline database helper is shared per process; each test is a fresh app.
        SessionRepository.sharedDatabase = null;
        // Installed before any credential store in the tests needs a key.
        MemoryKeyStoreProvider.install();
        context.getSharedPreferences("hybrid_shell_v3", 0).edit().putString("web_owner", OWNER).commit();
        id = shadowOf(manager).createWidget(PersonalTimerWidgetProvider.class, R.layout.widget_timer);
    }

    private String text(int viewId) {
        return ((TextView) shadowOf(manager).getViewFor(id).findViewById(viewId)).getText().toString();
    }

    private Chronometer clock() {
        return shadowOf(manager).getViewFor(id).findViewById(R.id.timer_clock);
    }

    private JSONObject webTimer() throws Exception {
        return new JSONObject().put("kind", "personal").put("sessionId", "7d0c4f7e-9a1b-4c2d-8e3f-405162738495")
                .put("userId", OWNER).put("status", "running").put("subject", "ریاضی").put("elapsedSeconds", 90);
    }

    @Test
    public void showsTheRunningWebTimerAsItIsSaved() throws Exception {
        // With nothing saved, the widget shows its empty-state title.
        assertEquals("جلسهٔ فعالی نیست", text(R.id.timer_title));
        new ActiveSessionStore(context).saveTimer(webTimer());
        assertEquals("ریاضی", text(R.id.timer_title));
        assertEquals("در حال مطالعه", text(R.id.timer_status));
        assertEquals(View.VISIBLE, clock().getVisibility());
        // 90 elapsed seconds put the Chronometer base 90_000 ms before now, so it counts on from
        // 1:30.
        assertEquals(90_000L, SystemClock.elapsedRealtime() - clock().getBase());
    }

    @Test
    public void showsAPausedWebTimerAsPausedWithItsElapsedTime() throws Exception {
        new ActiveSessionStore(context).saveTimer(webTimer().put("status", "paused"));
        assertEquals("ریاضی", text(R.id.timer_title));
        assertEquals("موقتاً متوقف شده", text(R.id.timer_status));
        // A paused timer gets the same base from its elapsed seconds as a running one.
        assertEquals(90_000L, SystemClock.elapsedRealtime() - clock().getBase());
    }

    @Test
    public void showsTheOfflineSessionWhenNoWebTimerRuns() {
        SessionRepository repository = new SessionRepository(context);
        // One segment from 1_000 to 61_000 ms gives 60 s of study, and the record is shown as an
        // offline session that is paused.
        OfflineStudyRecord record = new OfflineStudyRecord("5a6b7c8d-1e2f-4a3b-9c4d-5e6f7a8b9c0d", OWNER, "فیزیک",
                System.currentTimeMillis(), Collections.singletonList(new OfflineStudySegment("s1", 1_000L, 61_000L, "ok")), null, false, null);
        // runInTransaction takes a Kotlin function type, so the Java lambda has to return
        // Unit.INSTANCE.
        repository.runInTransaction(() -> {
            repository.saveSession(record);
            return Unit.INSTANCE;
        });
        assertEquals("فیزیک", text(R.id.timer_title));
        assertEquals("مطالعهٔ آفلاین · موقتاً متوقف شده", text(R.id.timer_status));
        assertEquals(60_000L, SystemClock.elapsedRealtime() - clock().getBase());
    }

    @Test
    public void hidesTheTimerWhileTheAppLockIsOn() throws Exception {
        new ActiveSessionStore(context).saveTimer(webTimer());
        WebCredentialStore store = new WebCredentialStore(context);
        // Enabling biometric login for OWNER is what turns the app lock on.
        store.enableBiometric(store.encryptCipher(), OWNER);
        // An explicit update broadcast for this widget ID makes the provider redraw with the lock
        // now on.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(context, PersonalTimerWidgetProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("قفل برنامه فعال است", text(R.id.timer_title));
        // The clock is hidden, so no elapsed time shows while the app is locked.
        assertEquals(View.GONE, clock().getVisibility());
    }
}
