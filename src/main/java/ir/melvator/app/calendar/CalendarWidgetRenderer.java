/*
 * Builds the whole calendar widget in one pass each time it is drawn. updateWidget reads that
 * widget's month offset and takes now as a Persian-calendar Calendar in the fixed zone. It clones
 * that calendar to the first day of the target month, then fills the title, today line, weekday
 * header and week rows from the two calendars before pushing the views. The prev, next and title
 * taps send STEP broadcasts with -1, 1 and 0 to CalendarWidgetProvider, and any other tap opens
 * the app at /calendar. shellColors and openApp are shared with the other widgets.
 */
package ir.melvator.app.calendar;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.icu.text.NumberFormat;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;
import android.widget.RemoteViews;

import ir.melvator.app.MainActivity;
import ir.melvator.app.R;

import java.time.ZoneId;

/**
 * Draws the calendar widget: the Solar Hijri month at the widget's stored offset, a week row per
 * line from Saturday, today marked, in the colours the web shell last reported.
 */
public final class CalendarWidgetRenderer {
    public static final ZoneId ZONE = ZoneId.of("Asia/Tehran");
    /**
     * The calendar=persian keyword makes Calendar, both date formats and NumberFormat work in the
     * Persian calendar rather than the Gregorian one.
     */
    private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian");
    /**
     * Header labels in column order, Saturday first, matching the column that lead gives each
     * weekday below.
     */
    private static final String[] WEEKDAYS = {"ش", "ی", "د", "س", "چ", "پ", "ج"};

    private CalendarWidgetRenderer() {
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Keyed by widget id, so each widget keeps its own offset; an offset of 0 is the current
        // month, the only one that gets a today mark.
        int offset = context.getSharedPreferences("melvator_public_calendar_widget", Context.MODE_PRIVATE)
                .getInt("month_" + appWidgetId, CalendarWidgetProvider.DEFAULT_MONTH_OFFSET);
        int[] colors = shellColors(context);
        TimeZone zone = TimeZone.getTimeZone(ZONE.getId());
        Calendar today = Calendar.getInstance(zone, PERSIAN);
        // A clone, so today still holds the current day for the today line and the highlight.
        Calendar month = (Calendar) today.clone();
        // Moving to day 1 first makes DAY_OF_WEEK and getActualMaximum below describe the target
        // month's first day and length.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, offset);
        SimpleDateFormat title = new SimpleDateFormat("MMMM y", PERSIAN);
        SimpleDateFormat date = new SimpleDateFormat("EEEE d MMMM y", PERSIAN);
        // Without these the formatters would use the device's default zone, and near midnight the
        // text could disagree with the calendars.
        title.setTimeZone(zone);
        date.setTimeZone(zone);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_calendar);
        views.setInt(R.id.calendar_root, "setBackgroundColor", colors[0]);
        views.setTextViewText(R.id.calendar_title, title.format(month.getTime()));
        views.setTextViewText(R.id.calendar_today, date.format(today.getTime()));
        views.setTextColor(R.id.calendar_title, colors[3]);
        views.setTextColor(R.id.calendar_today, colors[2]);
        views.setTextColor(R.id.calendar_prev, colors[3]);
        views.setTextColor(R.id.calendar_next, colors[3]);
        views.setOnClickPendingIntent(R.id.calendar_prev, step(context, appWidgetId, -1));
        views.setOnClickPendingIntent(R.id.calendar_next, step(context, appWidgetId, 1));
        views.setOnClickPendingIntent(R.id.calendar_title, step(context, appWidgetId, 0));
        views.setOnClickPendingIntent(R.id.calendar_root, openApp(context, "/calendar"));

        views.removeAllViews(R.id.calendar_grid);
        RemoteViews header = new RemoteViews(context.getPackageName(), R.layout.widget_calendar_row);
        for (String weekday : WEEKDAYS) {
            header.addView(R.id.calendar_row, cell(context, weekday, colors[2], 0));
        }
        views.addView(R.id.calendar_grid, header);
        // Saturday (7) opens the week, so it takes column 0 and Friday (6) column 6.
        int lead = month.get(Calendar.DAY_OF_WEEK) % 7;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        NumberFormat digits = NumberFormat.getInstance(PERSIAN);
        // Rows cover lead + days cells in steps of 7. With lead 3 and 31 days that is 34 cells, so
        // rows start at 0, 7, 14, 21 and 28, five rows in all.
        for (int first = 0; first < lead + days; first += 7) {
            RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.widget_calendar_row);
            for (int column = 0; column < 7; column++) {
                // In the row starting at 28 with lead 3, column 6 gives day 32, past 31, so that
                // cell is left blank.
                int day = first + column - lead + 1;
                String text = day >= 1 && day <= days ? digits.format(day) : "";
                // Only the current month has a today.
                if (offset == 0 && day == todayDay) {
                    // Today is white on the primary colour; every other cell passes 0, a
                    // transparent background.
                    row.addView(R.id.calendar_row, cell(context, text, Color.WHITE, colors[1]));
                } else {
                    // Friday is the weekly holiday.
                    row.addView(R.id.calendar_row, cell(context, text, column == 6 ? colors[2] : colors[3], 0));
                }
            }
            views.addView(R.id.calendar_grid, row);
        }
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    private static RemoteViews cell(Context context, String text, int color, int background) {
        RemoteViews cell = new RemoteViews(context.getPackageName(), R.layout.widget_calendar_cell);
        cell.setTextViewText(R.id.calendar_cell, text);
        cell.setTextColor(R.id.calendar_cell, color);
        cell.setInt(R.id.calendar_cell, "setBackgroundColor", background);
        return cell;
    }

    private static PendingIntent step(Context context, int appWidgetId, int step) {
        // Extras do not tell PendingIntents apart, so the request code does: widget 2 gets 6, 7
        // and 8 for steps -1, 0 and 1.
        Intent intent = new Intent(context, CalendarWidgetProvider.class).setAction("ir.melvator.app.calendar.STEP")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId).putExtra("step", step);
        // One request code per widget and step, so the three intents of a widget stay apart.
        return PendingIntent.getBroadcast(context, appWidgetId * 3 + step + 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** Opens the app on a route, as the timer notification does. */
    public static PendingIntent openApp(Context context, String route) {
        // With SINGLE_TOP and CLEAR_TOP an existing MainActivity is reused and given the new
        // destination, with activities above it cleared.
        Intent intent = new Intent(context, MainActivity.class).putExtra("destination", route).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The route's hash is the request code, so each route keeps its own PendingIntent and
        // FLAG_UPDATE_CURRENT refreshes its extra.
        return PendingIntent.getActivity(context, route.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The shell's stored appearance (hybrid_shell_v3, with the shell's defaults): background,
     * primary, gold and the text colour for the mode.
     */
    public static int[] shellColors(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("hybrid_shell_v3", 0);
        boolean light = preferences.getBoolean("appearance_light", false);
        // The index order is fixed for every caller: 0 background, 1 primary, 2 gold, 3 text. In
        // light mode the text colour equals the default background.
        return new int[]{preferences.getInt("appearance_background", Color.rgb(23, 10, 43)),
                preferences.getInt("appearance_primary", Color.rgb(168, 85, 247)),
                preferences.getInt("appearance_gold", Color.rgb(230, 178, 70)),
                light ? Color.rgb(23, 10, 43) : Color.WHITE};
    }
}
