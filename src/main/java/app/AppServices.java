/*
 * Holds the objects the whole process shares as static fields: the settings holder, the
 * SupabaseClient, the notifier, a count of started activities and one long-lived coroutine scope.
 * The scope runs on the IO dispatcher under a SupervisorJob, so one failing child does not cancel
 * the others.
 */
package app;

import app.notify.AppNotifier;
import app.session.SettingsHolder;
import app.session.SupabaseClient;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app-wide container. HooshApplication.onCreate fills it once per process; activities,
 * services and receivers read it. ActivityTracker keeps [inForeground] up to date.
 */
public final class AppServices {
    public static SettingsHolder preferences;
    public static SupabaseClient client;
    public static AppNotifier notifier;
    /** Activities that are started and not yet stopped. */
    public static int inForeground;
    /** Work that outlives a screen, such as moving a session into the web view. */
    public static final CoroutineScope appScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    /**
     * No instances are made; only the static members are used.
     */
    private AppServices() {
    }
}
