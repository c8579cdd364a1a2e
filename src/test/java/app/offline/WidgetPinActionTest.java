/*
 * Checks WidgetPinAction for widget kinds 0, 1 and 2 against Robolectric's AppWidgetManager. When
 * the launcher supports pinning, invoking the action pins one widget of the matching provider and
 * sets the passed flag to false. When it does not, nothing is pinned and the shell state gets a
 * notice. A memory key store is installed before each test, and each test builds its own view
 * model.
 */
package app.offline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import ir.melvator.app.calendar.CalendarWidgetProvider;
import ir.melvator.app.quotes.QuoteWidgetProvider;
import ir.melvator.app.widgets.PersonalTimerWidgetProvider;

import keystore.MemoryKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings card's three "add widget" buttons (WidgetPinAction 0, 1, 2). The buttons are
 * pressed through their action; pressing them on the settings screen needs the main screen (WP-H).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetPinActionTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(context);

    @Before
    public void keystore() {
        MemoryKeyStoreProvider.install();
    }

    @Test
    public void eachButtonAsksTheLauncherToPinItsWidget() throws Exception {
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        HybridViewModel viewModel = new HybridViewModel(context);
        // The array is indexed by kind, so providers[kind] is the provider expected for that kind:
        // calendar, quote, personal timer.
        Class<?>[] providers = {CalendarWidgetProvider.class, QuoteWidgetProvider.class, PersonalTimerWidgetProvider.class};
        for (int kind = 0; kind < 3; kind++) {
            // A fresh settingsOpen for each kind, so each FALSE seen comes from that kind's
            // invocation.
            P.g0_2 settingsOpen = P.b_2.u(Boolean.TRUE);
            new WidgetPinAction(viewModel, settingsOpen, context, kind).invoke();
            assertEquals(1, manager.getAppWidgetIds(new ComponentName(context, providers[kind])).length);
            assertEquals(Boolean.FALSE, settingsOpen.getValue());
        }
        // Three successful pins leave no notice.
        assertEquals(null, viewModel.getShellState().notice);
    }

    @Test
    public void saysSoWhenTheLauncherCannotPin() throws Exception {
        shadowOf(manager).setRequestPinAppWidgetSupported(false);
        HybridViewModel viewModel = new HybridViewModel(context);
        new WidgetPinAction(viewModel, P.b_2.u(Boolean.TRUE), context, 2).invoke();
        // When pinning is unsupported, no widget is added.
        assertEquals(0, manager.getAppWidgetIds(new ComponentName(context, PersonalTimerWidgetProvider.class)).length);
        assertEquals("صفحهٔ اصلی این گوشی افزودن مستقیم ویجت را پشتیبانی نمی‌کند؛ ویجت را از بخش «ویجت‌ها»ی صفحهٔ اصلی اضافه کن.",
                viewModel.getShellState().notice);
    }
}
