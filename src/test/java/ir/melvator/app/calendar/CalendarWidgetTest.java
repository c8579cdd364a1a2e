/*
 * Tests the calendar app widget: its Persian month grid, the prev and next buttons, the title
 * click that returns to the current month, and the redraw on date, time and zone broadcasts.
 * Expected titles and day counts are worked out independently with ICU's Persian calendar in the
 * Tehran zone. The views drawn for each widget id are read back from the shadow AppWidgetManager,
 * so each widget's month can be checked on its own.
 */
package ir.melvator.app.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.melvator.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calendar widget's month grid, its STEP buttons and the redraw on date changes. */
@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetTest {
    private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian");
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(context);

    private static Calendar month(int offset) {
        // The Tehran zone and Persian locale match the calendar the provider draws, so expected
        // titles line up with the widget's.
        Calendar month = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"), PERSIAN);
        // The day is set to the 1st before adding months, so every step starts from a day that
        // every month has.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, offset);
        return month;
    }

    private static String title(int offset) {
        SimpleDateFormat format = new SimpleDateFormat("MMMM y", PERSIAN);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
        return format.format(month(offset).getTime());
    }

    private View widget(int id) {
        return shadowOf(manager).getViewFor(id);
    }

    private String text(int id, int viewId) {
        return ((TextView) widget(id).findViewById(viewId)).getText().toString();
    }

    private void click(int id, int viewId) {
        widget(id).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cells drawn in the today style (the only ones with a background). */
    private int todayCells(int id) {
        ViewGroup grid = widget(id).findViewById(R.id.calendar_grid);
        int today = 0;
        // Row 0 is the weekday header, so counting starts at row 1; each cell must have a
        // ColorDrawable background, and only a non-zero colour counts as today.
        for (int row = 1; row < grid.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) grid.getChildAt(row);
            for (int column = 0; column < week.getChildCount(); column++) {
                today += ((ColorDrawable) week.getChildAt(column).getBackground()).getColor() != 0 ? 1 : 0;
            }
        }
        return today;
    }

    @Test
    public void showsTheMonthGridAndStepsEachWidgetWithinTwoYears() {
        int[] ids = shadowOf(manager).createWidgets(CalendarWidgetProvider.class, R.layout.widget_calendar, 2);
        int first = ids[0];
        assertEquals(title(0), text(first, R.id.calendar_title));
        ViewGroup grid = widget(first).findViewById(R.id.calendar_grid);
        assertEquals("ش", ((TextView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0)).getText().toString());
        int days = 0;
        for (int row = 1; row < grid.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) grid.getChildAt(row);
            for (int column = 0; column < week.getChildCount(); column++) {
                days += ((TextView) week.getChildAt(column)).getText().length() > 0 ? 1 : 0;
            }
        }
        // Cells with text count the days shown; blank cells pad the weeks, so the count must equal
        // the month's actual length.
        assertEquals(month(0).getActualMaximum(Calendar.DAY_OF_MONTH), days);
        assertEquals(1, todayCells(first));

        click(first, R.id.calendar_prev);
        assertEquals(title(-1), text(first, R.id.calendar_title));
        // Stepping the first widget leaves the second widget on the current month, so each widget
        // keeps its own month.
        assertEquals(title(0), text(ids[1], R.id.calendar_title));
        // Starting at -1, the first click comes back to month 0, which alone shows today; 29 more
        // clicks would reach +29, but the title stops at +24.
        for (int i = 0; i < 30; i++) {
            click(first, R.id.calendar_next);
            // No month but the current one has a today, not even on a blank cell before the 1st.
            assertEquals(i == 0 ? 1 : 0, todayCells(first));
        }
        assertEquals(title(24), text(first, R.id.calendar_title));
        // Clicking the title goes back to the current month from any offset.
        click(first, R.id.calendar_title);
        assertEquals(title(0), text(first, R.id.calendar_title));
    }

    @Test
    public void dateTimeAndZoneChangesRedrawKeepingTheMonth() {
        int id = shadowOf(manager).createWidget(CalendarWidgetProvider.class, R.layout.widget_calendar);
        // The widget is moved to next month first, so each redraw can be checked to keep that
        // month and not reset it.
        click(id, R.id.calendar_next);
        int color = 0xff102030;
        for (String action : new String[]{Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED}) {
            // The page reports a new shell background; only a redraw shows it.
            context.getSharedPreferences("hybrid_shell_v3", 0).edit().putInt("appearance_background", ++color).commit();
            context.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(color, ((ColorDrawable) widget(id).findViewById(R.id.calendar_root).getBackground()).getColor());
            assertEquals(title(1), text(id, R.id.calendar_title));
        }
    }
}
