/*
 * Handles the calendar widget's broadcasts by keeping a month offset for each widget in a private
 * preferences file under "month_<id>" keys and asking CalendarWidgetRenderer to redraw. A STEP
 * broadcast changes one widget's stored offset and redraws only that widget. Date, time, time zone
 * and package-replaced broadcasts redraw every bound widget, and deleting widgets drops their
 * keys.
 */
package ir.melvator.app.calendar;


import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.time.ZoneId;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/** App-widget provider: lifecycle broadcasts, per-widget month offset and redraws. */
public final class CalendarWidgetProvider extends AppWidgetProvider {

    public static final int DEFAULT_MONTH_OFFSET;

    static {
        DEFAULT_MONTH_OFFSET = 0;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id is redrawn on its own, and an empty array redraws nothing.
        for (int appWidgetId : appWidgetIds) {
            CalendarWidgetRenderer.updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        CalendarWidgetRenderer.updateWidget(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        SharedPreferences preferences = context.getSharedPreferences("melvator_public_calendar_widget", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        for (int appWidgetId : appWidgetIds) {
            // Key names must match the one written in onReceive, or deleted widgets would leave
            // entries behind.
            editor.remove("month_" + appWidgetId);
        }
        editor.apply();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class first routes standard widget actions to onUpdate, onDeleted and the other
        // callbacks, so the custom handling below only adds to them.
        super.onReceive(context, intent);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CalendarWidgetProvider.class));

        if ("ir.melvator.app.calendar.STEP".equals(intent.getAction())) {
            // A missing extra yields INVALID_APPWIDGET_ID, which never matches a bound id, so the
            // broadcast is dropped.
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            // Ignore steps for widgets that are no longer bound to this provider.
            int index = -1;
            for (int i = 0; i < appWidgetIds.length; i++) {
                if (appWidgetId == appWidgetIds[i]) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            // Any other value is clamped, so a step of 5 becomes 1, and a missing extra becomes 0,
            // which resets.
            int step = RangesKt.coerceIn(intent.getIntExtra("step", 0), -1, 1);
            SharedPreferences preferences = context.getSharedPreferences("melvator_public_calendar_widget", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            String key = "month_" + appWidgetId;
            // A zero step resets to the current month; otherwise move within +/- 24 months.
            int monthOffset = DEFAULT_MONTH_OFFSET;
            if (step != 0) {
                ZoneId zone = CalendarWidgetRenderer.ZONE;
                // With nothing stored, a step of -1 gives 0 + -1 = -1; with 24 stored, a step of 1
                // gives 25, clamped back to 24.
                monthOffset = RangesKt.coerceIn(preferences.getInt("month_" + appWidgetId, DEFAULT_MONTH_OFFSET) + step, -24, 24);
            }
            editor.putInt(key, monthOffset);
            // apply updates the in-memory preferences at once, so the redraw on the next line sees
            // the new offset.
            editor.apply();
            CalendarWidgetRenderer.updateWidget(context, appWidgetManager, appWidgetId);
        } else if (CollectionsKt.contains(CollectionsKt.listOf(new String[]{"android.intent.action.DATE_CHANGED", "android.intent.action.TIME_SET",
                "android.intent.action.TIMEZONE_CHANGED", "android.intent.action.MY_PACKAGE_REPLACED"}), intent.getAction())) {
            // Stored offsets are left as they are, so each widget keeps its position relative to
            // the new current month.
            onUpdate(context, appWidgetManager, appWidgetIds);
        }
    }
}
