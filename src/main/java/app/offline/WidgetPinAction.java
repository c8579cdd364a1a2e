/*
 * Picks one provider class by kind and asks the launcher, through AppWidgetManager, to pin it.
 * Settings close before the request, whatever its result. The message appears when the launcher
 * lacks pin support or requestPinAppWidget returns false. A true result only means the request was
 * handed over, not that the user added the widget.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import ir.melvator.app.calendar.CalendarWidgetProvider;
import ir.melvator.app.quotes.QuoteWidgetProvider;
import ir.melvator.app.widgets.PersonalTimerWidgetProvider;

import kotlin.Unit;

/**
 * The settings card's "add widget" buttons: kind 0 calendar, 1 quotes, 2 personal timer. Closes
 * the settings and asks the launcher to pin the widget, or says that it can't.
 */
public final class WidgetPinAction implements kotlin.jvm.functions.Function0 {
    public final HybridViewModel viewModel;
    public final MutableState settingsOpen;
    public final Context context;
    public final int kind;

    public WidgetPinAction(HybridViewModel viewModel, MutableState settingsOpen, Context context, int kind) {
        this.viewModel = viewModel;
        this.settingsOpen = settingsOpen;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1, negatives included, picks the personal timer provider.
        Class<?> provider = kind == 0 ? CalendarWidgetProvider.class : kind == 1 ? QuoteWidgetProvider.class : PersonalTimerWidgetProvider.class;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        settingsOpen.setValue(Boolean.FALSE);
        // The short-circuit skips requestPinAppWidget when support is missing; no extras or
        // success callback are passed, so nothing reports back here.
        if (!manager.isRequestPinAppWidgetSupported() || !manager.requestPinAppWidget(new ComponentName(context, provider), null, null)) {
            viewModel.showMessage("صفحهٔ اصلی این گوشی افزودن مستقیم ویجت را پشتیبانی نمی‌کند؛ ویجت را از بخش «ویجت‌ها»ی صفحهٔ اصلی اضافه کن.");
        }
        return Unit.INSTANCE;
    }
}
