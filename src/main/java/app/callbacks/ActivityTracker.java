/*
 * Keeps AppServices.inForeground in step with activity lifecycle callbacks: each start adds one,
 * each stop takes one away, and the other five callbacks do nothing.
 */
package app.callbacks;

import app.AppServices;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started, not yet stopped activities in [AppServices.inForeground];
 * the count never drops below zero.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final void onActivityStarted(Activity activity) { AppServices.inForeground++; }

    public final void onActivityStopped(Activity activity) {
        // The clamp matters when a stop arrives with the count already at 0, for example a stop
        // with no matching start; the count then stays 0 instead of becoming -1.
        AppServices.inForeground = Math.max(0, AppServices.inForeground - 1);
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    public final void onActivityResumed(Activity activity) {}

    public final void onActivityPaused(Activity activity) {}

    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    public final void onActivityDestroyed(Activity activity) {}
}
