/*
 * Draws the personal timer widget from the first source that applies: the app lock, then a running
 * or paused web timer in ActiveSessionStore, then the owner's open session in SessionRepository.
 * Every widget instance gets the same RemoteViews, with colours from shellColors and a tap that
 * opens the matching timer route. The clock's base is set back by the elapsed time, so while
 * running it keeps counting by itself between updates.
 */
package ir.melvator.app.widgets;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;

import app.offline.ActiveSessionStore;
import app.offline.OfflineClock;
import app.offline.OfflineRunningSegment;
import app.offline.OfflineStudyRecord;
import app.offline.OfflineStudySegment;
import app.offline.SessionRepository;
import app.offline.WebCredentialStore;

import ir.melvator.app.R;
import ir.melvator.app.calendar.CalendarWidgetRenderer;

import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * The personal timer widget: the web timer while it runs or is paused, otherwise the open offline study
 * session, otherwise a prompt to start. With the app lock on it shows neither subject nor time.
 */
public final class PersonalTimerWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        // The ids passed in are ignored, because updateAll looks up every instance itself.
        updateAll(context);
    }

    /** Redraws every personal timer widget; called whenever a timer or the lock changes. */
    public static void updateAll(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, PersonalTimerWidgetProvider.class));
        // With no widgets placed, nothing is read or built.
        if (ids.length == 0) {
            return;
        }
        int[] colors = CalendarWidgetRenderer.shellColors(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_timer);
        views.setInt(R.id.timer_root, "setBackgroundColor", colors[0]);
        views.setTextColor(R.id.timer_title, colors[3]);
        views.setTextColor(R.id.timer_clock, colors[3]);
        views.setTextColor(R.id.timer_status, colors[2]);
        String route = "/study-timer#personal";
        ActiveSessionStore store = new ActiveSessionStore(context);
        // May be null; the offline lookup is then skipped.
        String owner = store.getWebOwner();
        SessionRepository repository = new SessionRepository(context);
        boolean locked;
        try {
            locked = new WebCredentialStore((Application) context.getApplicationContext()).currentState();
        } catch (Throwable thrown) {
            // Keystore errors are passed on unchecked.
            throw sneakyThrow(thrown);
        }
        JSONObject timer = null;
        OfflineStudyRecord record = null;
        // The stores are read only as far as needed: nothing while locked, and the offline session
        // only when no web timer runs or is paused.
        if (!locked && (timer = store.findRunningPersonalTimer()) == null
                && (timer = store.findPersonalTimer("paused")) == null && owner != null) {
            record = repository.findSessionByOwner(owner);
        }
        if (locked) {
            show(views, "قفل برنامه فعال است", "برای دیدن زمان مطالعه، برنامه را باز کن.", -1, false);
        } else if (timer != null) {
            boolean running = "running".equals(timer.optString("status"));
            // The subject is cut to 60 characters, and the store's seconds become milliseconds for
            // show.
            show(views, StringsKt.take(timer.optString("subject"), 60), running ? "در حال مطالعه" : "موقتاً متوقف شده",
                    store.computeElapsedSeconds(timer) * 1000, running);
        } else if (record != null) {
            long total = 0;
            for (Object segment : record.segments) {
                // Closed segments add end minus start, and total reaches show as milliseconds.
                total += ((OfflineStudySegment) segment).end - ((OfflineStudySegment) segment).start;
            }
            OfflineRunningSegment running = record.running;
            if (running != null) {
                // The elapsed clock counts only within the boot the segment started in; after a
                // reboot the wall clock stands in.
                OfflineClock now = repository.currentClockSnapshot();
                // In the same boot, elapsed 50000 now and 20000 at start add 30000. max stops a
                // clock that went back from adding a negative span.
                total += Math.max(0, now.boot == running.boot ? now.elapsed - running.elapsed : now.wall - running.start);
            }
            show(views, StringsKt.take(record.subject, 60),
                    running != null ? "مطالعهٔ آفلاین · در حال مطالعه" : "مطالعهٔ آفلاین · موقتاً متوقف شده", total, running != null);
            route = "/study-timer#offline";
        } else {
            show(views, "جلسهٔ فعالی نیست", "برای شروع، روی کارت بزن.", -1, false);
        }
        views.setOnClickPendingIntent(R.id.timer_root, CalendarWidgetRenderer.openApp(context, route));
        // One update call applies the same views to every id.
        manager.updateAppWidget(ids, views);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is rethrown
        // without being declared. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /** A negative elapsed time hides the clock. */
    private static void show(RemoteViews views, String title, String status, long elapsedMillis, boolean running) {
        views.setTextViewText(R.id.timer_title, title);
        views.setTextViewText(R.id.timer_status, status);
        views.setViewVisibility(R.id.timer_clock, elapsedMillis < 0 ? View.GONE : View.VISIBLE);
        // The base is now minus the elapsed time, so 90000 ms shows 01:30; with running false the
        // clock stays fixed at that value. A negative elapsed time counts as 0 behind a hidden
        // clock.
        views.setChronometer(R.id.timer_clock, SystemClock.elapsedRealtime() - Math.max(0, elapsedMillis), null, running);
    }
}
