/*
 * Builds process-wide services at startup and publishes them through static AppServices fields: a
 * settings holder filled from the private "app_preferences_v1" store, a SupabaseClient with its
 * SessionStore, and a notifier. Orb gesture targets and seven notification toggles are read once
 * into state flows that the holder exposes. The notifier is wired to the holder and to two more
 * private preference stores. Then six notification channels are registered, an activity tracker is
 * installed, and Firebase is set up only when the guard below allows it.
 */
package ir.melvator.app;

import app.notify.AppNotifier;
import app.notify.NotificationCategory;

import app.session.NotificationPreferences;
import app.session.OrbPreferences;
import app.session.OrbTarget;
import app.session.SettingsHolder;
import app.session.SessionStore;
import app.session.SupabaseClient;

import app.AppServices;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import y2.f_2;
import y2.h_2;

import app.callbacks.ActivityTracker;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HooshApplication extends Application {
    /**
     * Runs once per process before any activity. It builds the shared settings holder, notifier
     * and channels that activities reach through AppServices.
     */
    @Override public final void onCreate() {
        super.onCreate();

        SettingsHolder preferences = new SettingsHolder();
        // Mode 0 is MODE_PRIVATE. The holder keeps this same instance, so its later reads and
        // writes go to the file read here.
        SharedPreferences sharedPreferences = getSharedPreferences("app_preferences_v1", 0);
        preferences.prefs = sharedPreferences;
        // Each gesture falls back to its own default when its key is absent. For example, a fresh
        // install gives QuickHub for a single tap, StudyTimer for a double tap and AskAtp for a
        // hold.
        OrbTarget singleTap = preferences.readOrbTarget("orb_SingleTap", OrbTarget.QuickHub);
        OrbTarget doubleTap = preferences.readOrbTarget("orb_DoubleTap", OrbTarget.StudyTimer);
        OrbTarget hold = preferences.readOrbTarget("orb_Hold", OrbTarget.AskAtp);
        boolean smart = sharedPreferences.getBoolean("orb_smart", true);
        boolean haptics = sharedPreferences.getBoolean("orb_haptics", true);
        // Only a read-only view of this flow is stored on the holder below. The notification flow,
        // by contrast, is stored both as the mutable flow and as a read-only view.
        MutableStateFlow orbState = StateFlowKt.MutableStateFlow(new OrbPreferences(singleTap, doubleTap, hold, smart, haptics));
        // Preview is the only notification toggle that defaults to off; the other six default to
        // on.
        boolean preview = sharedPreferences.getBoolean("notification_preview", false);
        boolean messages = sharedPreferences.getBoolean("notification_messages", true);
        boolean consultant = sharedPreferences.getBoolean("notification_consultant", true);
        boolean study = sharedPreferences.getBoolean("notification_study", true);
        boolean exams = sharedPreferences.getBoolean("notification_exams", true);
        boolean community = sharedPreferences.getBoolean("notification_community", true);
        boolean updates = sharedPreferences.getBoolean("notification_updates", true);
        MutableStateFlow notificationState = StateFlowKt.MutableStateFlow(new NotificationPreferences(preview, messages, consultant, study, exams,
                community, updates));
        // Keeping the mutable flow on the holder lets it push changed toggles to every collector
        // of notificationSettings.
        preferences.notificationState = notificationState;
        preferences.orbSettings = FlowKt.asStateFlow(orbState);
        preferences.notificationSettings = FlowKt.asStateFlow(notificationState);
        // Must be set before the notifier is built, because the notifier copies
        // AppServices.preferences.
        AppServices.preferences = preferences;
        AppServices.client = new SupabaseClient(this, new SessionStore(this));

        AppNotifier notifier = new AppNotifier(0);
        notifier.context = this;
        notifier.prefs = AppServices.preferences;
        // Dedupe state and seen account notifications live in two separate private stores, apart
        // from app_preferences_v1.
        notifier.store = getSharedPreferences("notification_dedupe_v1", 0);
        notifier.seen = getSharedPreferences("account_notifications_v1", 0);
        // The flow has no replay and 8 extra buffer slots. With no collector, an emission is
        // dropped. With a slow collector, a sender suspends once 8 values are already waiting.
        notifier.target = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.SUSPEND);
        AppServices.notifier = notifier;

        // Two channel ids come from notifier.resolveChannelId, so channels are created only after the
        // notifier exists. Creating a channel whose id already exists keeps the user's settings
        // for it and only updates its name and description.
        NotificationManager manager = getSystemService(NotificationManager.class);
        for (Object channel : CollectionsKt.listOf(new NotificationChannel[] {
                AppNotifier.createChannel("messages", "پیام‌ها", "پیام‌های تالار و گفت‌وگو"),
                AppNotifier.createChannel("consultant", "مشاور", "پیام‌ها و تغییرات مشاوره"),
                AppNotifier.createChannel(notifier.resolveChannelId(NotificationCategory.Study), "یادآوری مطالعه",
                        "یادآوری‌های برنامه و مطالعه"),
                AppNotifier.createChannel("study_timer", "کرنومتر مطالعه", "پایان جلسهٔ زمان‌دار"),
                AppNotifier.createChannel("important_account", "موارد مهم حساب", "امنیت، پرداخت و تغییرات مهم"),
                AppNotifier.createChannel(notifier.resolveChannelId(NotificationCategory.General), "به‌روزرسانی‌ها",
                        "اخبار و اطلاعیه‌های عمومی")
        })) manager.createNotificationChannel((NotificationChannel) channel);

        // Registered once per process, so the tracker sees every activity created after this
        // point.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Sets up Firebase by hand when no app has been initialized yet.
        if (!StringsKt.isBlank("YOUR_FIREBASE_APP_ID") && !StringsKt.isBlank("YOUR_FIREBASE_API_KEY") &&
                !StringsKt.isBlank("YOUR_FIREBASE_PROJECT_ID") && !StringsKt.isBlank("YOUR_GCM_SENDER_ID") &&
                f_2.b().isEmpty()) {
            h2.o_2.c("YOUR_FIREBASE_APP_ID", "ApplicationId must be set.");
            h2.o_2.c("YOUR_FIREBASE_API_KEY", "ApiKey must be set.");
            f_2.g(this, new h_2("YOUR_FIREBASE_APP_ID", "YOUR_FIREBASE_API_KEY",
                    null, null, "YOUR_GCM_SENDER_ID", null, "YOUR_FIREBASE_PROJECT_ID"));
        }
    }
}
