/*
 * Drives the floating timer service under Robolectric. Setup turns the overlay on, signs in an
 * owner and saves a running personal timer at 3725 seconds, then creates and starts the service,
 * so every test begins with the overlay shown. Tests reach into the service's overlay views and
 * layout params, and click buttons that a depth-first text search finds by label. They advance the
 * main looper so the tick handler and the stop timeout can run. Results are read back from the
 * shadowed service, the timer preferences and the session store's shared preferences.
 */
package ir.melvator.app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.offline.ActiveSessionStore;
import app.offline.TimerPrefs;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The floating timer service's overlay. The app packages are instrumented so that the
 * service's System.currentTimeMillis follows Robolectric's clock, like its Handler does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"ir.melvator.app.hybrid", "app.offline"})
public class FloatingTimerServiceTest {
    // Fixed IDs in UUID form; USER is both the web owner and the timer's userId, so the stored
    // timer belongs to the signed-in owner.
    static final String USER = "11111111-1111-4111-8111-111111111111";
    static final String SESSION = "22222222-2222-4222-8222-222222222222";
    static final String FINISH = "پایان و ثبت";
    static final String CONFIRM_FINISH = "تأیید پایان و ثبت";

    Application app;
    ServiceController<FloatingTimerService> controller;
    FloatingTimerService service;

    @Before
    public void runningPersonalTimerWithOverlayOn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        // commit() writes synchronously, so the values are already stored when the service starts
        // a few lines later.
        TimerPrefs.prefs(app).edit().putBoolean("enabled", true).commit();
        app.getSharedPreferences("hybrid_shell_v3", 0).edit().putString("web_owner", USER).commit();
        new ActiveSessionStore(app).saveTimer(new JSONObject().put("kind", "personal").put("sessionId", SESSION)
                .put("userId", USER).put("status", "running").put("subject", "Physics").put("elapsedSeconds", 3725));
        controller = Robolectric.buildService(FloatingTimerService.class).create().startCommand(0, 1);
        service = controller.get();
    }

    @Test
    public void showsTheRunningTimeInTheForegroundAndTicks() {
        assertEquals(7303, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(FloatingTimerService.running);
        // 3725 s is 1 h, plus 2 min (120 s), plus 5 s, shown as 1:02:05.
        assertEquals("1:02:05", service.timerView.getText().toString());

        // Ticks land on whole seconds of the wall clock; the last one shows the count at that time.
        long start = SystemClock.elapsedRealtime();
        idle(Duration.ofSeconds(3));
        // Both clocks advance together under the instrumented packages, so subtracting the wall
        // clock's millisecond part from elapsedRealtime gives the time of the last whole-second
        // tick; (lastTick - start) / 1000 is then the number of seconds counted since setup.
        long lastTick = SystemClock.elapsedRealtime() - System.currentTimeMillis() % 1000;
        assertEquals(TimerFormat.formatElapsed(3725 + (lastTick - start) / 1000), service.timerView.getText().toString());

        // A tap on the dial expands the card; its collapse button brings the dial back.
        service.overlayLayout.getChildAt(0).performClick();
        click("جمع‌کردن");
        // After collapsing, the finish label is no longer anywhere in the overlay tree, while
        // elapsedView is set for the dial again.
        assertNull(find(service.overlayLayout, FINISH));
        assertNotNull(service.elapsedView);
    }

    @Test
    public void finishingNeedsASecondTapWithinTenSeconds() throws Exception {
        service.overlayLayout.getChildAt(0).performClick();
        click(FINISH);
        // Eleven seconds is past the ten-second window in which a second tap would confirm.
        idle(Duration.ofSeconds(11));
        // The armed stop ran out: the next tap only arms it again.
        click(FINISH);
        // Only the confirm label, which appears right after arming, finishes the session.
        click(CONFIRM_FINISH);

        SharedPreferences timers = app.getSharedPreferences("hybrid_timer_v1", 0);
        // The stop is queued in the timer preferences under a key built from user and session; the
        // service then stops itself and drops its overlay.
        assertNotNull(timers.getString("pending_stop:" + USER + ":" + SESSION, null));
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(FloatingTimerService.running);
        assertNull(service.overlayLayout);
    }

    @Test
    public void opensTheAppAndHidesFromTheNotification() {
        service.overlayLayout.getChildAt(0).performClick();
        click("بازکردن اپ");
        Intent opened = shadowOf(service).getNextStartedActivity();
        // The open button starts an activity whose destination extra points at the personal timer
        // page.
        assertEquals("/study-timer#personal", opened.getStringExtra("destination"));

        // The foreground notification's first action carries the hide intent; replaying it as a
        // second start command turns the overlay preference off and stops the service.
        Intent hide = shadowOf(shadowOf(service).getLastForegroundNotification().actions[0].actionIntent).getSavedIntent();
        controller.withIntent(hide).startCommand(0, 2);
        assertFalse(TimerPrefs.isEnabled(app));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void draggingSnapsToTheNearerEdgeAndSavesThePosition() {
        View dial = service.overlayLayout.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Down at x=40 and up at x=640 drags the dial 600 px right and 60 px down in one move.
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 200, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 640, 260, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 640, 260, 0));

        SharedPreferences options = TimerPrefs.prefs(app);
        int width = service.getResources().getDisplayMetrics().widthPixels;
        // The saved x is the right edge: the screen width minus the dial's width minus an 8 dp
        // margin; the saved y is wherever the layout ended.
        assertEquals(width - service.layoutParams.width - service.dp(8), options.getInt("x", -1));
        assertEquals(service.layoutParams.y, options.getInt("y", -1));
    }

    void click(String label) {
        find(service.overlayLayout, label).performClick();
    }

    // Advances Robolectric's clock by the duration and runs every main-looper task that falls due
    // in that time.
    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    // Depth-first search for the first TextView whose text equals the label exactly; it returns
    // null when nothing matches, so click() then throws a NullPointerException.
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
