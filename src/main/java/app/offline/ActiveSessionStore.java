/*
 * Persists each personal or league study timer as a JSON string in the hybrid_timer_v1 preferences
 * under its kind, and mirrors it in an ongoing notification and, for personal timers, the home
 * screen widget. saveTimer validates a timer and stamps it with realtime, wall time and boot
 * count, so computeElapsedSeconds can later add the time passed since that save. Ending a personal
 * session queues a stop in a map read through readAll and written through commitChanges on the
 * inner helper, and retryPendingStop moves a legacy pending_stop entry into that same map. Once a
 * stop is queued for a session, saves and lookups of that personal timer are refused. saveTimer,
 * pauseLeagueTimer, endPersonalSession and readCurrentTimer hold the static stateLock while they
 * read and write.
 */
package app.offline;

import androidx.core.content.ContextCompat;

import ir.melvator.app.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import app.push.PushMessageHelper;
import ir.melvator.app.MainActivity;
import ir.melvator.app.hybrid.PersonalTimerStopReceiver;
import ir.melvator.app.widgets.PersonalTimerWidgetProvider;

import java.time.Instant;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the running study timers (personal and league) in private preferences, shows their
 * ongoing notification and refreshes the personal timer widget. Pause, resume and stop arrive
 * through PendingIntents from the notification.
 */
public final class ActiveSessionStore {
    /**
     * Static, so every instance in the process synchronizes on the same monitor, even when several
     * stores are created from different contexts.
     */
    public static final Object stateLock = new Object();
    /**
     * Kotlin Regex.matches requires the whole string to match, so an empty, padded or braced value
     * fails; letters may be in either case.
     */
    public static final Regex uuidPattern = new Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");

    public final Context context;
    public final SharedPreferences prefs;
    public final NotificationManager notificationManager;
    public final PushMessageHelper stateStore;

    /**
     * The channel is created on every construction; createNotificationChannel on an existing id
     * does not reset settings the user changed.
     */
    public ActiveSessionStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("hybrid_timer_v1", 0);
        this.notificationManager = context.getSystemService(NotificationManager.class);
        this.stateStore = new PushMessageHelper(26, new PushMessageHelper(24, this));
        String channelName = "زمان مطالعهٔ فعال";
        NotificationChannel channel = new NotificationChannel("study_ongoing_v3", channelName, 2);
        channel.setDescription("زمان‌گیری و کنترل جلسهٔ مطالعه");
        channel.setShowBadge(false);
        this.notificationManager.createNotificationChannel(channel);
    }

    /**
     * Returns the web owner id saved in the shell's preferences, or null when it is missing or not
     * a UUID, so callers can compare it directly with a timer's userId.
     */
    public final String getWebOwner() {
        String string = this.context.getSharedPreferences("hybrid_shell_v3", 0).getString("web_owner", null);
        if (string != null) {
            if (!uuidPattern.matches(string)) {
                string = null;
            }
            if (string != null) {
                return string;
            }
        }
        return null;
    }

    /**
     * Timers that are not running return the stored elapsedSeconds unchanged. For a running one
     * the time since the last save is added in whole seconds, e.g. elapsedSeconds 120 saved 5500
     * ms ago gives 120 + 5500 / 1000 = 125, since the division truncates.
     */
    public final long computeElapsedSeconds(JSONObject timer) {
        if (!Intrinsics.areEqual(timer.optString("status"), "running")) {
            return timer.optLong("elapsedSeconds");
        }
        long savedRealtime = timer.optLong("savedRealtime");
        long wallDrift = 0;
        // The realtime clock is only comparable within the same boot; otherwise fall back to wall time.
        if (timer.optInt("boot", -1) != Settings.Global.getInt(this.context.getContentResolver(), "boot_count", 0) || SystemClock.elapsedRealtime() < savedRealtime) {
            // Realtime going below the saved value also marks a reboot, even when the boot count
            // is unavailable and reads as the default 0. A negative wall difference from a clock
            // set back leaves the drift at zero, so the count never shrinks.
            long wallElapsed = System.currentTimeMillis() - timer.optLong("savedWall");
            if (wallElapsed >= 0) {
                wallDrift = wallElapsed;
            }
        } else {
            wallDrift = SystemClock.elapsedRealtime() - savedRealtime;
        }
        return timer.optLong("elapsedSeconds") + (wallDrift / ((long) 1000));
    }

    /**
     * Returns null both when nothing is stored under the key and when the stored text does not
     * parse; the parse failure is wrapped as a Kotlin Result failure and then dropped.
     */
    public final JSONObject loadTimer(String kind) {
        Object parsed;
        JSONObject obj = null;
        String string = this.prefs.getString(kind, null);
        if (string != null) {
            try {
                parsed = new JSONObject(string);
            } catch (Throwable th) {
                parsed = ResultKt.createFailure(th);
            }
            if (parsed instanceof Result.Failure) {
                parsed = null;
            }
            obj = (JSONObject) parsed;
        }
        return obj;
    }

    /**
     * Kinds other than personal and league are ignored. A timer whose sessionId or userId is not a
     * UUID, or whose status is completed, clears the stored timer, its notification and, for
     * personal, the widget, instead of being stored.
     */
    public final void saveTimer(JSONObject timer) throws JSONException {
        synchronized (stateLock) {
            String kind = timer.optString("kind");
            if (CollectionsKt.listOf((Object[]) new String[]{"personal", "league"}).contains(kind)) {
                JSONObject existing = loadTimer(kind);
                String sessionId = timer.optString("sessionId");
                Regex regex = uuidPattern;
                if (!regex.matches(sessionId)) {
                    sessionId = null;
                }
                String owner = timer.optString("userId");
                if (!regex.matches(owner)) {
                    owner = null;
                }
                String status = timer.optString("status");
                if (sessionId == null || owner == null || Intrinsics.areEqual(status, "completed")) {
                    this.prefs.edit().remove(kind).apply();
                    this.notificationManager.cancel(TimerPrefs.notificationIdFor(kind));
                    if (Intrinsics.areEqual(kind, "personal")) {
                        PersonalTimerWidgetProvider.updateAll(this.context);
                    }
                } else {
                    // Any other status, such as an empty one, is dropped without touching the
                    // stored timer, the notification or the widget.
                    if (!CollectionsKt.listOf((Object[]) new String[]{"running", "paused"}).contains(status)) {
                        return;
                    }
                    // Moves a legacy pending stop into the map first, so the queued stop check
                    // below also sees it.
                    retryPendingStop();
                    if (Intrinsics.areEqual(kind, "personal")) {
                        // A personal session that is already being stopped must not come back.
                        if (((PushMessageHelper) this.stateStore.payload).readAll().containsKey(PushMessageHelper.pendingStopKey(owner, sessionId))) {
                            return;
                        }
                        // The same refusal applies when the legacy pending_stop entry names this
                        // owner and this session.
                        JSONObject pendingStop = loadTimer("pending_stop");
                        if (pendingStop != null && Intrinsics.areEqual(pendingStop.optString("userId"), owner) && Intrinsics.areEqual(pendingStop.optString("sessionId"), sessionId)) {
                            return;
                        }
                    }
                    // Stamps the save point: elapsedSeconds is clamped to 0 through 31536000,
                    // which is 365 days of seconds, and realtime, wall time and boot count are
                    // recorded for computeElapsedSeconds. The caller's elapsedSeconds is taken as
                    // given and is not recomputed here.
                    timer.put("elapsedSeconds", RangesKt.coerceIn(timer.optLong("elapsedSeconds"), 0L, 31536000L)).put("savedRealtime", SystemClock.elapsedRealtime()).put("savedWall", System.currentTimeMillis()).put("boot", Settings.Global.getInt(this.context.getContentResolver(), "boot_count", 0));
                    this.prefs.edit().putString(kind, timer.toString()).apply();
                    // The notification is rebuilt only when the session, status or subject
                    // changed, so repeated saves of the same ticking timer do not repost it or
                    // replace the league control nonce.
                    if (existing == null || !Intrinsics.areEqual(existing.optString("sessionId"), sessionId) || !Intrinsics.areEqual(existing.optString("status"), status) || !Intrinsics.areEqual(existing.optString("subject"), timer.optString("subject"))) {
                        showNotification(timer);
                    }
                    if (Intrinsics.areEqual(kind, "personal")) {
                        PersonalTimerWidgetProvider.updateAll(this.context);
                    }
                }
            }
        }
    }

    /**
     * Folds the time run so far into elapsedSeconds, marks the league timer paused and restamps
     * the save point, so later reads return the frozen count. Nothing happens when no league timer
     * is stored. The status is not checked: pausing a paused timer restamps it without adding
     * time.
     */
    public final void pauseLeagueTimer() {
        try {
            synchronized (stateLock) {
                JSONObject timer = loadTimer("league");
                if (timer == null) {
                    return;
                }
                timer.put("elapsedSeconds", computeElapsedSeconds(timer)).put("status", "paused").put("savedRealtime", SystemClock.elapsedRealtime()).put("savedWall", System.currentTimeMillis());
                this.prefs.edit().putString("league", timer.toString()).apply();
                showNotification(timer);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException from put are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Moves a legacy pending_stop timer into the map under its owner and session key, passing
     * pending_stop to commitChanges with the new entry. Returns true when there is nothing valid
     * to move, and otherwise the result of commitChanges.
     */
    public final boolean retryPendingStop() {
        JSONObject timer = loadTimer("pending_stop");
        if (timer != null) {
            String owner = timer.optString("userId");
            String sessionId = timer.optString("sessionId");
            Regex regex = uuidPattern;
            if (regex.matches(owner)) {
                if (regex.matches(sessionId)) {
                    String timerJson = timer.toString();
                    PushMessageHelper pushMessageHelper = this.stateStore;
                    String pendingKey = PushMessageHelper.pendingStopKey(owner, sessionId);
                    PushMessageHelper pendingStops = (PushMessageHelper) pushMessageHelper.payload;
                    // A stop already queued for this session is kept as it is.
                    String str = pendingStops.readAll().get(pendingKey);
                    if (str == null) {
                        str = timerJson;
                    }
                    return pendingStops.commitChanges(MapsKt.mapOf(new Pair(pendingKey, str)), SetsKt.setOf("pending_stop"));
                }
            }
        }
        return true;
    }

    /**
     * Ends the stored personal timer only when it has this sessionId and belongs to the current
     * web owner; otherwise it returns false and changes nothing.
     */
    public final boolean endPersonalSession(String sessionId) {
        try {
            synchronized (stateLock) {
                JSONObject timer = loadTimer("personal");
                if (timer != null && Intrinsics.areEqual(timer.optString("sessionId"), sessionId) && Intrinsics.areEqual(timer.optString("userId"), getWebOwner())) {
                    retryPendingStop();
                    // Seconds run since the last save; this is zero for a paused timer.
                    long secondsSinceSave = computeElapsedSeconds(timer) - timer.optLong("elapsedSeconds");
                    JSONObject stopPayload = new JSONObject().put("userId", timer.optString("userId")).put("sessionId", sessionId);
                    // endedAt is serverNow, or savedWall when serverNow is absent, plus that extra
                    // time, e.g. serverNow 1000000 ms with 30 s since the save gives 1030000 ms,
                    // written as an ISO-8601 instant.
                    Instant endedAt = Instant.ofEpochMilli(timer.optLong("serverNow", timer.optLong("savedWall")) + (secondsSinceSave * 1000));
                    JSONObject stopRequest = stopPayload.put("endedAt", endedAt.toString());
                    PushMessageHelper pushMessageHelper = this.stateStore;
                    String owner = timer.optString("userId");
                    String string = stopRequest.toString();
                    String pendingKey = PushMessageHelper.pendingStopKey(owner, sessionId);
                    PushMessageHelper pendingStops = (PushMessageHelper) pushMessageHelper.payload;
                    // A stop already queued for this session wins over the new payload, so the
                    // endedAt of the first stop is kept.
                    String str = pendingStops.readAll().get(pendingKey);
                    if (str == null) {
                        str = string;
                    }
                    // The stop is committed together with the personal key. When commitChanges
                    // fails, the notification and widget are left as they were and false is
                    // returned.
                    if (!pendingStops.commitChanges(MapsKt.mapOf(new Pair(pendingKey, str)), SetsKt.setOf("personal"))) {
                        return false;
                    }
                    this.notificationManager.cancel(TimerPrefs.notificationIdFor("personal"));
                    PersonalTimerWidgetProvider.updateAll(this.context);
                    return true;
                }
                return false;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final JSONObject findRunningPersonalTimer() {
        return findPersonalTimer("running");
    }

    /**
     * A personal timer in this status is returned only if it belongs to the current web owner and
     * has no stop queued for it.
     */
    public final JSONObject findPersonalTimer(String status) {
        JSONObject timer = loadTimer("personal");
        if (timer != null && Intrinsics.areEqual(timer.optString("userId"), getWebOwner()) && Intrinsics.areEqual(timer.optString("status"), status)) {
            String owner = timer.optString("userId");
            String sessionId = timer.optString("sessionId");
            if (!((PushMessageHelper) this.stateStore.payload).readAll().containsKey(PushMessageHelper.pendingStopKey(owner, sessionId))) {
                JSONObject pendingStop = loadTimer("pending_stop");
                // With no legacy entry the left side is null, which never equals the timer's
                // sessionId string, so the timer is returned.
                if (!Intrinsics.areEqual(pendingStop != null ? pendingStop.optString("sessionId") : null, timer.optString("sessionId"))) {
                    return timer;
                }
            }
        }
        return null;
    }

    /**
     * Returns the current owner's queued stop: first the value findPendingStop gives for the
     * owner, then the legacy pending_stop entry if it belongs to that owner. It returns null when
     * there is no valid web owner or neither exists. A value that fails to parse falls through to
     * the legacy check.
     */
    public final JSONObject readCurrentTimer() {
        JSONObject ownPendingStop;
        synchronized (stateLock) {
            String webOwner = getWebOwner();
            if (webOwner == null) {
                return null;
            }
            retryPendingStop();
            String pendingValue = this.stateStore.findPendingStop(webOwner);
            if (pendingValue != null) {
                Object parsed;
                try {
                    parsed = new JSONObject(pendingValue);
                } catch (Throwable th) {
                    parsed = ResultKt.createFailure(th);
                }
                JSONObject jSONObject = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
                if (jSONObject != null) {
                    return jSONObject;
                }
            }
            JSONObject pendingStop = loadTimer("pending_stop");
            ownPendingStop = (pendingStop == null || !Intrinsics.areEqual(pendingStop.optString("userId"), webOwner)) ? null : pendingStop;
        }
        return ownPendingStop;
    }

    /**
     * Builds and posts the ongoing notification under the id for the timer's kind. On API 33 and
     * later nothing is posted without the POST_NOTIFICATIONS permission.
     */
    public final void showNotification(JSONObject timer) {
        String string;
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this.context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        String kind = timer.optString("kind");
        boolean running = Intrinsics.areEqual(timer.optString("status"), "running");
        Intent intentPutExtra = new Intent(this.context, (Class<?>) MainActivity.class).putExtra("destination", "/study-timer");
        Intent intentAddFlags = intentPutExtra.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is the kind's notification id, and FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing PendingIntent with that code.
        PendingIntent activity = PendingIntent.getActivity(this.context, TimerPrefs.notificationIdFor(kind), intentAddFlags, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        notifycompat.NotificationBuilder builder = new notifycompat.NotificationBuilder(this.context, "study_ongoing_v3");
        Notification builder2 = builder.notification;
        builder2.icon = R.drawable.ic_melvator;
        if (kind.equals("personal")) {
            // The subject is cut to 60 characters before the prefix is added.
            string = Intrinsics.stringPlus("کرنومتر شخصی · ", StringsKt.take(timer.optString("subject"), 60));
        } else {
            string = Intrinsics.stringPlus("کرنومتر لیگ · ", StringsKt.take(timer.optString("subject"), 60));
        }
        builder.contentTitle = notifycompat.NotificationBuilder.limit(string);
        builder.contentText = notifycompat.NotificationBuilder.limit(running ? "در حال مطالعه" : "موقتاً متوقف شده");
        builder.contentIntent = activity;
        builder.setFlag(2, true);
        builder.setFlag(8, true);
        builder.silent = true;
        // when is moved back by the elapsed time, so a running chronometer counts up from it, e.g.
        // 125 seconds shows as 2:05.
        builder2.when = System.currentTimeMillis() - (computeElapsedSeconds(timer) * 1000);
        builder.usesChronometer = running;
        builder.visibility = 0;
        builder.category = "stopwatch";
        if (kind.equals("personal")) {
            int i = 7311;
            // The stop broadcast carries only the sessionId, under a fixed request code.
            Intent intent = new Intent(this.context, (Class<?>) PersonalTimerStopReceiver.class).putExtra("sessionId", timer.optString("sessionId"));
            builder.addAction(R.drawable.ic_melvator, "پایان و ثبت", PendingIntent.getBroadcast(this.context, i, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            // One-time token that the pause/resume intent has to present.
            String nonce = UUID.randomUUID().toString();
            // Each repost replaces the stored nonce, so a pause or resume intent from an earlier
            // notification no longer matches.
            this.prefs.edit().putString("control_nonce", nonce).apply();
            builder.addAction(R.drawable.ic_melvator, running ? "مکث" : "ادامه", PendingIntent.getActivity(this.context, 7312, new Intent(intentAddFlags).putExtra("timerAction", running ? "pause" : "resume").putExtra("timerSession", timer.optString("sessionId")).putExtra("timerNonce", nonce), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        this.notificationManager.notify(TimerPrefs.notificationIdFor(kind), builder.build());
    }

    /**
     * Accepts a pause or resume intent only when its nonce equals the stored one and its session
     * matches the stored league timer. The nonce is then removed, so the same intent works only
     * once. It returns the action and sessionId, or null, and does not change the timer itself.
     */
    public final JSONObject parseControlAction(Intent intent) {
        try {
            String stringExtra = intent.getStringExtra("timerAction");
            if (stringExtra == null || !CollectionsKt.listOf((Object[]) new String[]{"pause", "resume"}).contains(stringExtra)) {
                return null;
            }
            JSONObject timer = loadTimer("league");
            if (timer != null) {
                String nonceExtra = intent.getStringExtra("timerNonce");
                if (nonceExtra != null && nonceExtra.equals(this.prefs.getString("control_nonce", null))
                        && Intrinsics.areEqual(intent.getStringExtra("timerSession"), timer.optString("sessionId"))) {
                    SharedPreferences.Editor editor = this.prefs.edit();
                    editor.remove("control_nonce");
                    editor.apply();
                    return new JSONObject().put("action", stringExtra).put("sessionId", timer.optString("sessionId"));
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
