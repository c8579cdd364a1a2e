/*
 * Static helpers for the floating timer's settings, all kept in one private SharedPreferences file
 * that prefs opens for every caller, plus the notification id chosen for each zone.
 */
package app.offline;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;

import ir.melvator.app.hybrid.FloatingTimerService;

import kotlin.jvm.internal.Intrinsics;

public final class TimerPrefs {
    /**
     * "personal" maps to 7301 and every other zone to 7302; a null zone throws because equals is
     * called on it.
     */
    public static final int notificationIdFor(String zone) {
        if (zone.equals("personal")) {
            return 7301;
        }
        return 7302;
    }

    public static boolean isEnabled(ContextWrapper context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return prefs(context).getBoolean("enabled", false);
    }

    public static void disable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = prefs(context).edit();
        editor.putBoolean("enabled", false);
        editor.remove("pending_permission");
        // apply writes asynchronously, so the service is stopped without waiting for the disk
        // write.
        editor.apply();
        context.stopService(new Intent(context, FloatingTimerService.class));
    }

    public static SharedPreferences prefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("floating_timer_v1", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }
}
