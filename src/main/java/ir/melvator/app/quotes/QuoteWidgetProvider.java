/*
 * Drives the quote home-screen widgets. Update and options events redraw all of them through
 * QuoteWidgetStore.updateQuoteWidgets, while the NEXT and REFRESH actions first change state in
 * the public_quote_widget_v1 preferences and then redraw. Each widget's position in the quote list
 * is kept under index_<widgetId> and removed when the widget is deleted. A refresh is throttled by
 * the stored attempt time and the static refreshInProgress flag. It then runs as a BackgroundTask
 * on the single-thread executor while the broadcast is held open with goAsync.
 */
package ir.melvator.app.quotes;



import transport.BackgroundTask;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import okhttp3.OkHttpClient;

public final class QuoteWidgetProvider extends AppWidgetProvider {
    /**
     * Shared by every provider instance in the process. compareAndSet in the REFRESH branch lets
     * only one refresh start until the flag is set back to false.
     */
    public static final AtomicBoolean refreshInProgress = new AtomicBoolean(false);
    /**
     * One worker thread, so submitted refresh tasks run one after another.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Built once in the static block below and shared through this static field.
     */
    public static final OkHttpClient httpClient;

    static {
        // Timeouts of 2, 4 and 6 seconds; the three flags are switched off.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(2L, TimeUnit.SECONDS);
        builder.readTimeout(4L, TimeUnit.SECONDS);
        builder.callTimeout(6L, TimeUnit.SECONDS);
        builder.followRedirects(false);
        builder.followSslRedirects(false);
        builder.retryOnConnectionFailure(false);
        httpClient = new OkHttpClient(builder);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager manager, int appWidgetId, Bundle options) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(options, "options");
        QuoteWidgetStore.updateQuoteWidgets(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(ids, "ids");
        QuoteWidgetStore.updateQuoteWidgets(context);
    }

    @Override
    public final void onDeleted(Context context, int[] ids) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ids, "ids");
        // Only the index_ keys of the deleted widgets are removed; other widgets keep their
        // positions.
        SharedPreferences preferences = context.getSharedPreferences("public_quote_widget_v1", 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "access$preferences(...)");
        SharedPreferences.Editor editor = preferences.edit();
        for (int i : ids) {
            editor.remove("index_" + i);
        }
        editor.apply();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Lets AppWidgetProvider dispatch the standard widget broadcasts to onUpdate, onDeleted
        // and onAppWidgetOptionsChanged before the custom actions are checked.
        super.onReceive(context, intent);
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, (Class<?>) QuoteWidgetProvider.class));
        // Reads as 0 when the extra is missing.
        int intExtra = intent.getIntExtra("appWidgetId", 0);
        // An app update redraws every widget and needs no widget id.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            QuoteWidgetStore.updateQuoteWidgets(context);
            return;
        }
        Intrinsics.checkNotNull(appWidgetIds);
        // Linear search of this provider's own widget ids. index ends at -1 when the id is not
        // among them, and the intent is then ignored.
        int length = appWidgetIds.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            } else {
                if (intExtra == appWidgetIds[index]) {
                    break;
                } else {
                    index++;
                }
            }
        }
        if (index >= 0) {
            int widgetId = intExtra;
            SharedPreferences preferences = context.getSharedPreferences("public_quote_widget_v1", 0);
            if (Intrinsics.areEqual(intent.getAction(), "ir.melvator.app.quotes.NEXT")) {
                int size = QuoteWidgetStore.loadQuoteItems(context).size();
                Intrinsics.checkNotNull(preferences);
                SharedPreferences.Editor editor = preferences.edit();
                String indexKey = "index_" + widgetId;
                Regex whitespace = QuoteWidgetStore.whitespace;
                int currentIndex = preferences.getInt("index_" + widgetId, 0);
                // The stored index is first brought into 0..size-1 with floorMod and then advanced
                // by one. With 5 quotes, a stored 7 becomes 3 and a stored -1 becomes 5. With no
                // quotes the index is set to 1.
                editor.putInt(indexKey, (size > 0 ? Math.floorMod(currentIndex, size) : 0) + 1);
                editor.apply();
                QuoteWidgetStore.updateQuoteWidgets(context);
                return;
            }
            if (Intrinsics.areEqual(intent.getAction(), "ir.melvator.app.quotes.REFRESH")) {
                long now = System.currentTimeMillis();
                Regex whitespace2 = QuoteWidgetStore.whitespace;
                long lastAttempt = preferences.getLong("attempt", 0L);
                // At most one refresh per five minutes, and only one at a time.
                if ((lastAttempt == 0 || now < lastAttempt || now - lastAttempt >= 300000) && refreshInProgress.compareAndSet(false, true)) {
                    // The attempt time and a progress notice are saved and the widgets redrawn
                    // before the task starts, so the notice shows while it runs.
                    SharedPreferences.Editor editor2 = preferences.edit();
                    editor2.putLong("attempt", now);
                    editor2.putString("notice", "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0632 \u0627\u067e \u0646\u0645\u0648\u0646\u0647\u2026");
                    editor2.apply();
                    QuoteWidgetStore.updateQuoteWidgets(context);
                    final SharedPreferences sharedPreferences = preferences;
                    // goAsync keeps the broadcast alive after onReceive returns. The task receives
                    // that pending result along with the preferences and context.
                    executor.execute(new BackgroundTask(sharedPreferences, context, goAsync(), 4));
                    return;
                }
                // Reached when throttled or when another refresh already holds the flag; only a
                // notice is written and the widgets redrawn.
                SharedPreferences.Editor editor3 = preferences.edit();
                editor3.putString("notice", "\u062a\u0627\u0632\u0647\u200c\u0633\u0627\u0632\u06cc \u0628\u0639\u062f\u06cc \u062a\u0627 \u0686\u0646\u062f \u062f\u0642\u06cc\u0642\u0647 \u062f\u06cc\u06af\u0631\u061b \u062c\u0645\u0644\u0647\u0654 \u0628\u0639\u062f\u06cc \u0622\u0641\u0644\u0627\u06cc\u0646 \u0627\u0633\u062a.");
                editor3.apply();
                QuoteWidgetStore.updateQuoteWidgets(context);
            }
        }
    }
}
