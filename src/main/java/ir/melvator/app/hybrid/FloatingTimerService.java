/*
 * Keeps a draggable timer window drawn over other apps while the signed-in account has a running
 * personal timer, and runs as a foreground service with an ongoing notification. onStartCommand
 * checks loadActiveTimer, posts the notification and enters the foreground, then refresh and
 * scheduleTick drive a loop on the main-thread handler that runs about once per second. On each
 * tick refresh reloads the timer, rebuilds the window through showOverlay when the session or
 * subject changes, and updates the elapsed text. stopTimer ends the service once no timer
 * qualifies. The fields overlayLayout, layoutParams, expanded, confirmingStop and stopped carry
 * the state that these steps share.
 */
package ir.melvator.app.hybrid;

import ir.melvator.app.R;

import app.offline.ActionClickListener;
import app.offline.ActiveSessionStore;
import app.offline.CircularTimerView;
import app.offline.FloatingTimerTouchListener;
import app.offline.PreferenceChangeListener;
import app.offline.ServiceCallable;
import app.offline.TimerActionTask;
import app.offline.TimerClickListener;
import app.offline.TimerPrefs;
import app.offline.TimerReceiver;

import android.animation.ValueAnimator;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ServiceCompat;

import ir.melvator.app.MainActivity;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import notifycompat.NotificationBuilder;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;

public final class FloatingTimerService extends Service {

    /**
     * Set true only after the foreground start succeeds, and cleared in stopTimer and onDestroy,
     * so other code can check it without binding to the service.
     */
    public static boolean running;
    /**
     * Bound to the main looper, so tickRunnable and all work on the overlay views run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both typefaces are built on their first getValue call in createTextView, not when the
     * service is constructed.
     */
    public final Lazy regularTypeface = LazyKt.lazy(new ServiceCallable(this, 0));
    public final Lazy boldTypeface = LazyKt.lazy(new ServiceCallable(this, 1));
    public WindowManager windowManager;
    public LinearLayout overlayLayout;
    /**
     * The window parameters of the last overlay that was built. removeOverlay leaves them in
     * place, so showOverlay can reuse their x, y and right edge and put a rebuilt window back
     * where it was.
     */
    public WindowManager.LayoutParams layoutParams;
    public TextView timerView;
    public CircularTimerView elapsedView;
    public ValueAnimator animator;
    public ActiveSessionStore timerRepository;
    public SharedPreferences timerPrefs;
    public SharedPreferences accountPrefs;
    public SharedPreferences optionPrefs;
    /**
     * sessionId and subject hold the values the current overlay was built for, and refresh
     * compares them against the stored timer.
     */
    public String sessionId;
    public String subject;
    /**
     * stopDeadline is a millisecond timestamp. refresh drops the confirming state once
     * System.currentTimeMillis passes it.
     */
    public boolean confirmingStop;
    public long stopDeadline;
    /**
     * Chooses between the compact circular layout and the larger panel in showOverlay.
     */
    public boolean expanded;
    /**
     * Once true, refresh and scheduleTick do nothing and stopTimer becomes a no-op. Nothing in
     * this class resets it.
     */
    public boolean stopped;
    /**
     * Guards unregisterReceiver in onDestroy, which throws if the receiver was never registered.
     */
    public boolean receiverRegistered;
    public final PreferenceChangeListener prefsListener = new PreferenceChangeListener(this);
    public final TimerReceiver screenReceiver = new TimerReceiver(0, this);
    /**
     * refresh ends by calling scheduleTick, which posts this runnable again, so the pair forms the
     * update loop.
     */
    public final Runnable tickRunnable = () -> refresh();

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Removing the window first makes refresh find overlayLayout null and rebuild it with the
        // new dp values and screen width. The kept layoutParams then place it again, clamped to
        // the new display.
        removeOverlay();
        refresh();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        windowManager = getSystemService(WindowManager.class);
        timerRepository = new ActiveSessionStore(this);
        optionPrefs = TimerPrefs.prefs(this);
        // Mode 0 is MODE_PRIVATE. All three stores share one listener, so a change in any of them
        // reaches the same handler.
        timerPrefs = getSharedPreferences("hybrid_timer_v1", 0);
        accountPrefs = getSharedPreferences("hybrid_shell_v3", 0);
        timerPrefs.registerOnSharedPreferenceChangeListener(prefsListener);
        accountPrefs.registerOnSharedPreferenceChangeListener(prefsListener);
        optionPrefs.registerOnSharedPreferenceChangeListener(prefsListener);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        if (Build.VERSION.SDK_INT >= 33) {
            // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so only the system and this app can deliver
            // to the receiver.
            registerReceiver(screenReceiver, intentFilter, (String) null, (Handler) null, 4);
        } else {
            // Older releases protect a non-exported receiver with the app's own signature permission.
            String permission = getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            // 0 is PERMISSION_GRANTED. On API 29 and later, a permission named after the op
            // package is accepted as a fallback.
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                boolean granted = false;
                if (Build.VERSION.SDK_INT >= 29) {
                    permission = getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                    granted = ContextCompat.checkSelfPermission(this, permission) == 0;
                }
                if (!granted) {
                    // Throwing here aborts onCreate, so the service never starts without the
                    // permission.
                    throw new RuntimeException("Permission " + permission
                            + " is required by your application to receive broadcasts, please add it to your manifest");
                }
            }
            // Passing the permission means only senders that hold it get their broadcasts
            // delivered to this receiver.
            registerReceiver(screenReceiver, intentFilter, permission, null);
        }
        receiverRegistered = true;
    }

    @Override
    public final void onDestroy() {
        // Setting stopped first turns any later refresh or stopTimer into a no-op while teardown
        // runs.
        stopped = true;
        running = false;
        // A null token removes every pending callback and message, including a queued tick.
        handler.removeCallbacksAndMessages((Object) null);
        removeOverlay();
        timerPrefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
        accountPrefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
        optionPrefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
        if (receiverRegistered) {
            unregisterReceiver(screenReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        // This action comes from the notification button built below. It returns 2,
        // START_NOT_STICKY, so the system does not recreate the service after it stops.
        if (Objects.equals(intent != null ? intent.getAction() : null, "ir.melvator.app.HIDE_FLOATING_TIMER")) {
            TimerPrefs.disable(this);
            stopTimer();
            return 2;
        } else if (loadActiveTimer() == null) {
            stopTimer();
            return 2;
        } else {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Importance 2 is IMPORTANCE_LOW. Creating a channel that already exists is allowed,
            // so this runs on every start.
            NotificationChannel notificationChannel = new NotificationChannel("personal_timer_overlay",
                    "\u06a9\u0631\u0646\u0648\u0645\u062a\u0631 \u0634\u0646\u0627\u0648\u0631", 2);
            notificationChannel.setDescription("\u06a9\u0646\u062a\u0631\u0644 \u067e\u0646\u062c\u0631\u0647\u0654 \u0632\u0645\u0627\u0646 \u0645\u0637\u0627\u0644\u0639\u0647 \u0631\u0648\u06cc \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u062f\u06cc\u06af\u0631");
            notificationChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(notificationChannel);
            // Opens the main activity at the destination extra. SINGLE_TOP together with CLEAR_TOP
            // reuses an existing instance instead of stacking a new one.
            Intent addFlags = new Intent(this, MainActivity.class).putExtra("destination", "/study-timer#personal").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The request codes 7321 and 7322 differ so the two PendingIntents don't replace each
            // other, and FLAG_UPDATE_CURRENT refreshes their extras.
            PendingIntent activity = PendingIntent.getActivity(this, 7321, addFlags, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent service = PendingIntent.getService(this, 7322, new Intent(this, FloatingTimerService.class).setAction("ir.melvator.app.HIDE_FLOATING_TIMER"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationBuilder builder = new NotificationBuilder(this, "personal_timer_overlay");
            builder.notification.icon = R.drawable.ic_melvator;
            builder.contentTitle = NotificationBuilder.limit("\u06a9\u0631\u0646\u0648\u0645\u062a\u0631 \u0634\u0646\u0627\u0648\u0631 Lumen");
            builder.contentText = NotificationBuilder.limit("\u0645\u0637\u0627\u0644\u0639\u0647\u0654 \u0634\u062e\u0635\u06cc \u0627\u062f\u0627\u0645\u0647 \u062f\u0627\u0631\u062f\u061b \u0644\u0645\u0633 \u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06a9\u0631\u062f\u0646 \u0628\u0631\u0646\u0627\u0645\u0647");
            builder.contentIntent = activity;
            // Ongoing notification that alerts only once.
            builder.setFlag(2, true);
            builder.setFlag(8, true);
            builder.silent = true;
            // Visibility 0 is VISIBILITY_PRIVATE, and "stopwatch" matches
            // Notification.CATEGORY_STOPWATCH.
            builder.visibility = 0;
            builder.category = "stopwatch";
            builder.addAction(R.drawable.ic_melvator, "\u067e\u0646\u0647\u0627\u0646\u200c\u06a9\u0631\u062f\u0646 \u0634\u0646\u0627\u0648\u0631", service);
            Notification build = builder.build();
            boolean started;
            try {
                // API 34 requires a foreground service type, and this one declares specialUse.
                if (Build.VERSION.SDK_INT >= 34) {
                    ServiceCompat.startForeground(this, 7303, build, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                } else {
                    startForeground(7303, build);
                }
                started = true;
            } catch (Throwable th) {
                started = false;
            }
            if (!started) {
                optionPrefs.edit().putBoolean("enabled", false).apply();
                stopTimer();
                return 2;
            }
            // Returning 1, START_STICKY, lets the system recreate the service with a null intent.
            // That intent passes the action check, so loadActiveTimer decides again whether to
            // show.
            running = true;
            refresh();
            scheduleTick();
            return 1;
        }
    }

    /**
     * Returns the stored running timer, or null when the option is off, overlay permission is
     * missing, no timer is running, or the owner doesn't match. refresh calls it on every tick, so
     * any of these changes hides the window at the next tick.
     */
    public final JSONObject loadActiveTimer() {
        if (!TimerPrefs.isEnabled(this) || !Settings.canDrawOverlays(this)) {
            return null;
        }
        JSONObject activeTimer = timerRepository.findRunningPersonalTimer();
        if (activeTimer == null) {
            return null;
        }
        String string = accountPrefs.getString("web_owner", null);
        String optString = activeTimer.optString("userId");
        // Only timers owned by the signed-in account are shown.
        if (string == null || StringsKt.isBlank(string) || !string.equals(optString)) {
            return null;
        }
        return activeTimer;
    }

    public final void refresh() {
        if (!stopped) {
            JSONObject loadActiveTimer = loadActiveTimer();
            if (loadActiveTimer == null) {
                stopTimer();
                return;
            }
            PowerManager powerManager = getSystemService(PowerManager.class);
            KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
            // The overlay is only kept while the screen is on and unlocked.
            if (!powerManager.isInteractive() || keyguardManager.isKeyguardLocked()) {
                // Clearing the tick here stops the loop. It only resumes when refresh is called
                // again, for example from onStartCommand or onConfigurationChanged.
                removeOverlay();
                handler.removeCallbacks(tickRunnable);
                return;
            }
            String optString = loadActiveTimer.optString("sessionId");
            String optString2 = loadActiveTimer.optString("subject");
            String truncate = StringsKt.take(optString2, 60);
            // The overlay is rebuilt only when it is missing, the session changes, or the subject
            // changes. The subject is compared after the same 60-character truncation it is stored
            // with. A new session also drops a stop confirmation.
            if (overlayLayout == null || !Objects.equals(sessionId, optString) || !Objects.equals(subject, truncate)) {
                sessionId = optString;
                subject = truncate;
                confirmingStop = false;
                showOverlay(loadActiveTimer);
            }
            // Once the confirmation window has passed, the overlay is rebuilt so the confirming
            // button labels are replaced.
            if (confirmingStop && System.currentTimeMillis() > stopDeadline) {
                confirmingStop = false;
                showOverlay(loadActiveTimer);
            }
            // The elapsed time is recomputed from the stored timer on every call rather than
            // counted up here, so late or skipped ticks cause no drift.
            long elapsedSeconds = timerRepository.computeElapsedSeconds(loadActiveTimer);
            String formatElapsed = TimerFormat.formatElapsed(elapsedSeconds);
            TextView textView = timerView;
            // timerView is null after removeOverlay or a failed showOverlay, so each use is
            // checked.
            if (textView != null) {
                textView.setText(formatElapsed);
            }
            TextView textView2 = timerView;
            if (textView2 != null) {
                textView2.setContentDescription("\u0632\u0645\u0627\u0646 \u0645\u0637\u0627\u0644\u0639\u0647 " + formatElapsed);
            }
            CircularTimerView circularTimerView = elapsedView;
            if (circularTimerView != null) {
                circularTimerView.setElapsed(elapsedSeconds);
            }
            scheduleTick();
        }
    }

    /**
     * Idempotent through stopped. stopForeground(1) is STOP_FOREGROUND_REMOVE, which also removes
     * the notification.
     */
    public final void stopTimer() {
        if (!stopped) {
            stopped = true;
            running = false;
            handler.removeCallbacks(tickRunnable);
            removeOverlay();
            stopForeground(1);
            stopSelf();
        }
    }

    public final void scheduleTick() {
        // Removing first keeps at most one tick pending. For example, at a time ending in 1234 ms
        // the delay is 1000 - 234 = 766 ms, so the tick fires at 2000.
        handler.removeCallbacks(tickRunnable);
        // No tick is posted without a shown overlay, so a hidden window doesn't keep the handler
        // busy.
        if (overlayLayout != null && !stopped) {
            // Tick on the next whole second.
            handler.postDelayed(tickRunnable, 1000 - (System.currentTimeMillis() % 1000));
        }
    }

    public final void removeOverlay() {
        // Cancelling the animator first keeps it from touching a view that is being detached.
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        LinearLayout linearLayout = overlayLayout;
        if (linearLayout != null) {
            try {
                windowManager.removeView(linearLayout);
            } catch (Throwable th) {
                // Failures while detaching the overlay are ignored.
            }
        }
        // With the references cleared, refresh sees no overlay and rebuilds it. sessionId, subject
        // and layoutParams stay set.
        overlayLayout = null;
        timerView = null;
        elapsedView = null;
    }

    /**
     * Builds either the compact or the expanded layout and attaches it. When a window exists, that
     * same LinearLayout is emptied and updated in place with updateViewLayout; otherwise a new one
     * is added. If attaching fails, the option is cleared and the service stops.
     */
    public final void showOverlay(JSONObject jSONObject) {
        WindowManager.LayoutParams layoutParams3 = layoutParams;
        ViewPropertyAnimator viewPropertyAnimator = null;
        // The old x, y and right edge are read before anything is rebuilt, because layoutParams is
        // replaced further down.
        Integer valueOf = layoutParams3 != null ? Integer.valueOf(layoutParams3.x) : null;
        WindowManager.LayoutParams layoutParams4 = layoutParams;
        Integer valueOf2 = layoutParams4 != null ? Integer.valueOf(layoutParams4.y) : null;
        WindowManager.LayoutParams layoutParams5 = layoutParams;
        Integer valueOf3 = layoutParams5 != null ? Integer.valueOf(layoutParams5.x + layoutParams5.width) : null;
        LinearLayout linearLayout = overlayLayout;
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Cancels a fade-in that may still be running on the reused layout.
        if (!(linearLayout == null || (viewPropertyAnimator = linearLayout.animate()) == null)) {
            viewPropertyAnimator.cancel();
        }
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        // The expanded panel has no circle, so elapsedView is only set again in the compact
        // branch.
        elapsedView = null;
        LinearLayout linearLayout2 = linearLayout == null ? new LinearLayout(this) : linearLayout;
        linearLayout2.setOrientation(1);
        // 1 is LAYOUT_DIRECTION_RTL, so the children of the panel are laid out right to left.
        linearLayout2.setLayoutDirection(1);
        int dp = expanded ? dp(10) : 0;
        linearLayout2.setPadding(dp, dp, dp, dp);
        linearLayout2.setBackground(expanded ? createBackground(26, false) : null);
        linearLayout2.setElevation(expanded ? (float) dp(10) : 0.0f);
        linearLayout2.setClipToOutline(expanded);
        TextView timerText = createTextView(TimerFormat.formatElapsed(timerRepository.computeElapsedSeconds(jSONObject)), expanded ? 28.0f : 16.0f, true);
        // 3 is TEXT_DIRECTION_LTR, which overrides the RTL direction set by createTextView, so the
        // elapsed digits read left to right.
        timerText.setTextDirection(3);
        timerText.setContentDescription("\u0632\u0645\u0627\u0646 \u0645\u0637\u0627\u0644\u0639\u0647 " + timerText.getText());
        // Auto-size runs from 10 up to 28 or 16, in steps of 1, in unit 2 (COMPLEX_UNIT_SP).
        timerText.setAutoSizeTextTypeUniformWithConfiguration(10, expanded ? 28 : 16, 1, 2);
        timerView = timerText;
        // The view that receives drag gestures for moving the overlay.
        ViewGroup touchTarget;
        // The expanded panel is a header row with the logo, the title and an action, then the
        // timer, the subject truncated to 60 characters, a full-width finish button and a row of
        // two buttons. The finish button and the first row button change their labels while
        // confirmingStop is set.
        if (expanded) {
            LinearLayout header = new LinearLayout(this);
            touchTarget = header;
            header.setOrientation(0);
            // 16 is Gravity.CENTER_VERTICAL.
            header.setGravity(16);
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.logo);
            imageView.setContentDescription("Lumen");
            header.addView(imageView, new LinearLayout.LayoutParams(dp(32), dp(32)));
            TextView titleText = createTextView("\u0645\u0637\u0627\u0644\u0639\u0647\u0654 \u0634\u062e\u0635\u06cc", 11.0f, true);
            titleText.setTextColor(Color.rgb(244, 202, 104));
            header.addView(titleText, new LinearLayout.LayoutParams(0, dp(36), 1.0f));
            header.addView(createActionButton("\u062c\u0645\u0639\u200c\u06a9\u0631\u062f\u0646", false, new TimerActionTask(this, jSONObject, 0)), new LinearLayout.LayoutParams(dp(84), dp(48)));
            linearLayout2.addView(header);
            // -1 is MATCH_PARENT.
            linearLayout2.addView(timerText, new LinearLayout.LayoutParams(-1, dp(60)));
            String optString = jSONObject.optString("subject");
            TextView subjectText = createTextView(StringsKt.take(optString, 60), 12.0f, false);
            subjectText.setTextColor(Color.rgb(211, 192, 235));
            linearLayout2.addView(subjectText);
            TextView finishButton = createActionButton(confirmingStop
                    ? "\u062a\u0623\u06cc\u06cc\u062f \u067e\u0627\u06cc\u0627\u0646 \u0648 \u062b\u0628\u062a"
                    : "\u067e\u0627\u06cc\u0627\u0646 \u0648 \u062b\u0628\u062a", true, new TimerActionTask(this, jSONObject, 1));
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, dp(48));
            layoutParams6.topMargin = dp(12);
            linearLayout2.addView(finishButton, layoutParams6);
            LinearLayout buttonRow = new LinearLayout(this);
            buttonRow.setOrientation(0);
            buttonRow.addView(createActionButton(confirmingStop
                    ? "\u0627\u062f\u0627\u0645\u0647\u0654 \u0632\u0645\u0627\u0646\u200c\u06af\u06cc\u0631\u06cc"
                    : "\u0628\u0627\u0632\u06a9\u0631\u062f\u0646 \u0627\u067e", false, new TimerActionTask(this, jSONObject, 2)), new LinearLayout.LayoutParams(0, dp(48), 1.0f));
            buttonRow.addView(createActionButton("\u067e\u0646\u0647\u0627\u0646\u200c\u06a9\u0631\u062f\u0646", false, new ServiceCallable(this, 2)), new LinearLayout.LayoutParams(0, dp(48), 1.0f));
            LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, dp(48));
            layoutParams7.topMargin = dp(8);
            linearLayout2.addView(buttonRow, layoutParams7);
        } else {
            // In the compact form the whole circle area is one clickable target. The circle fills
            // the frame, and an 88dp column with the logo, time and label sits centered (17 is
            // Gravity.CENTER) on top of it.
            FrameLayout frameLayout = new FrameLayout(this);
            touchTarget = frameLayout;
            frameLayout.setContentDescription("\u0628\u0627\u0632\u06a9\u0631\u062f\u0646 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0631\u0646\u0648\u0645\u062a\u0631 \u0634\u0646\u0627\u0648\u0631");
            frameLayout.setClickable(true);
            frameLayout.setFocusable(true);
            frameLayout.setOnClickListener(new TimerClickListener(this, jSONObject));
            CircularTimerView circularTimerView = new CircularTimerView(this);
            circularTimerView.setElapsed(timerRepository.computeElapsedSeconds(jSONObject));
            frameLayout.addView(circularTimerView, new FrameLayout.LayoutParams(-1, -1));
            elapsedView = circularTimerView;
            LinearLayout content = new LinearLayout(this);
            content.setOrientation(1);
            content.setGravity(17);
            ImageView imageView2 = new ImageView(this);
            imageView2.setImageResource(R.drawable.logo);
            imageView2.setContentDescription("Lumen");
            LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(dp(24), dp(24));
            layoutParams8.bottomMargin = dp(4);
            content.addView(imageView2, layoutParams8);
            content.addView(timerText, new LinearLayout.LayoutParams(-1, dp(28)));
            TextView labelText = createTextView("\u0634\u062e\u0635\u06cc", 10.0f, false);
            labelText.setTextColor(Color.rgb(244, 202, 104));
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the label and use the
            // frame's description.
            labelText.setImportantForAccessibility(2);
            content.addView(labelText, new LinearLayout.LayoutParams(-1, dp(18)));
            frameLayout.addView(content, new FrameLayout.LayoutParams(dp(88), -2, 17));
            linearLayout2.addView(frameLayout, new LinearLayout.LayoutParams(-1, dp(120)));
        }
        // The width is 280dp or 120dp, capped at the screen width minus 16dp. For example, at
        // density 2.0 on a 540px screen, expanded gives min(560, 508) = 508px.
        int min = Math.min(dp(expanded ? 280 : 120), getResources().getDisplayMetrics().widthPixels - dp(16));
        // Height is WRAP_CONTENT. Type 2038 is TYPE_APPLICATION_OVERLAY, flags 40 are
        // FLAG_NOT_FOCUSABLE|FLAG_NOT_TOUCH_MODAL so touches outside reach other apps, and -3 is
        // PixelFormat.TRANSLUCENT.
        WindowManager.LayoutParams createLayoutParams = new WindowManager.LayoutParams(min, -2, 2038, 40, -3);
        // START resolved with an LTR direction (0) becomes LEFT, so with TOP the x and y offsets
        // are measured from the top-left corner.
        createLayoutParams.gravity = Gravity.getAbsoluteGravity(8388611, 0) | 48;
        // The previous window position takes priority. The saved "x" and "y" options, or 12dp and
        // 180dp, are used only for the first build.
        createLayoutParams.x = valueOf != null ? valueOf.intValue() : optionPrefs.getInt("x", dp(12));
        createLayoutParams.y = valueOf2 != null ? valueOf2.intValue() : optionPrefs.getInt("y", dp(180));
        // Keep an overlay that was docked at the right edge anchored there.
        if (valueOf3 != null && valueOf3.intValue() >= getResources().getDisplayMetrics().widthPixels - dp(8)) {
            createLayoutParams.x = valueOf3.intValue() - min;
        }
        createLayoutParams.setTitle("Lumen floating personal timer");
        // 1073741824 is MeasureSpec.EXACTLY for the chosen width, and 0 is UNSPECIFIED height, so
        // the natural height is measured for clamping.
        linearLayout2.measure(View.MeasureSpec.makeMeasureSpec(min, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        clampPosition(createLayoutParams, linearLayout2.getMeasuredHeight());
        layoutParams = createLayoutParams;
        // Gesture state lives in Ref boxes that the touch listener can change between events. A
        // new set is made on every rebuild, together with the new params.
        Ref.FloatRef positionX = new Ref.FloatRef();
        Ref.FloatRef positionY = new Ref.FloatRef();
        Ref.IntRef touchX = new Ref.IntRef();
        Ref.IntRef touchY = new Ref.IntRef();
        Ref.BooleanRef dragState = new Ref.BooleanRef();
        int scaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        touchTarget.setOnTouchListener(new FloatingTimerTouchListener(this, positionX, positionY, touchX, createLayoutParams, touchY, dragState, scaledTouchSlop, linearLayout2));
        boolean attached;
        try {
            // A reused layout is already attached to the window manager, so it is updated; a new
            // one must be added.
            if (linearLayout != null) {
                windowManager.updateViewLayout(linearLayout2, createLayoutParams);
            } else {
                windowManager.addView(linearLayout2, createLayoutParams);
            }
            attached = true;
        } catch (Throwable th) {
            attached = false;
        }
        if (attached) {
            // overlayLayout is only set once attaching succeeds. The view is reset to full alpha
            // and scale first, so it is fully visible when animations are disabled. Otherwise it
            // fades and scales up from 0.96 over 180ms.
            overlayLayout = linearLayout2;
            linearLayout2.setAlpha(1.0f);
            linearLayout2.setScaleX(1.0f);
            linearLayout2.setScaleY(1.0f);
            if (ValueAnimator.areAnimatorsEnabled()) {
                linearLayout2.setAlpha(0.0f);
                linearLayout2.setScaleX(0.96f);
                linearLayout2.setScaleY(0.96f);
                linearLayout2.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(180)
                        .setInterpolator(new DecelerateInterpolator(1.5f)).withLayer().start();
            }
            return;
        }
        optionPrefs.edit().putBoolean("enabled", false).apply();
        stopTimer();
    }

    /**
     * Makes a single-line, end-ellipsized, centered label (17 is Gravity.CENTER) with RTL text
     * direction (4). z picks the bold typeface and false picks the regular one.
     */
    public final TextView createTextView(String str, float f, boolean z) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextSize(f);
        textView.setTextColor(Color.rgb(250, 245, 255));
        textView.setIncludeFontPadding(false);
        textView.setTypeface(z ? (Typeface) this.boldTypeface.getValue() : (Typeface) this.regularTypeface.getValue());
        textView.setGravity(17);
        textView.setTextDirection(4);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /**
     * The 48dp minimum height sets the size of the touch target. A ripple is drawn over the
     * gradient, where z picks the filled style. The label doubles as the content description, and
     * the callback runs through ActionClickListener.
     */
    public final TextView createActionButton(String str, boolean z, Function0 callback) {
        TextView button = createTextView(str, 12.0f, true);
        button.setMinHeight(dp(48));
        button.setPadding(dp(12), dp(10), dp(12), dp(10));
        button.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.argb(70, 244, 202, 104)), createBackground(16, z), null));
        button.setClickable(true);
        button.setFocusable(true);
        button.setContentDescription(str);
        button.setOnClickListener(new ActionClickListener(callback));
        return button;
    }

    /**
     * i is the corner radius in dp. The stroke is at least 1px: at density 0.75, dp(1) truncates
     * to 0, so 1 is used.
     */
    public final GradientDrawable createBackground(int i, boolean z) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, z ? new int[]{Color.rgb(112, 60, 194), Color.rgb(69, 37, 126)} : new int[]{Color.argb(242, 39, 24, 63), Color.argb(246, 20, 14, 38)});
        gradientDrawable.setCornerRadius((float) dp(i));
        gradientDrawable.setStroke(dp(1) >= 1 ? dp(1) : 1, Color.argb(160, 173, 135, 225));
        return gradientDrawable;
    }

    /**
     * x is kept within 8dp of both side edges, and y between 40dp and 32dp plus 40dp plus the
     * window height above the bottom. The Math.max guards stop coerceIn from getting a minimum
     * above its maximum, which would make it throw. For example, at density 2 on a 1080x2000
     * screen with a 240px-wide, 260px-tall window: x is in [16, 824] and y in [80, 1596].
     */
    public final void clampPosition(WindowManager.LayoutParams layoutParams2, int i) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int clamp = RangesKt.coerceIn(layoutParams2.x, dp(8), Math.max(dp(8), (displayMetrics.widthPixels - layoutParams2.width) - dp(8)));
        int dp = displayMetrics.heightPixels - dp(32);
        int max = Math.max(dp(40), (dp - i) - dp(40));
        layoutParams2.x = clamp;
        layoutParams2.y = RangesKt.coerceIn(layoutParams2.y, dp(40), max);
    }

    /**
     * The cast truncates toward zero. For example, at density 2.625, dp(10) is 26.25, which
     * becomes 26.
     */
    public final int dp(int i) {
        return (int) (((float) i) * getResources().getDisplayMetrics().density);
    }
}
