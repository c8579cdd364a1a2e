/*
 * Keeps the quote list in preferences and draws the quote widgets from it. saveQuoteItems
 * normalises and writes the incoming items, then redraws. updateQuoteWidgets reads the list back
 * through loadQuoteItems and, for each widget, shows the quote at that widget's stored index
 * together with the shared notice. NEXT and REFRESH taps go back to QuoteWidgetProvider as
 * broadcasts carrying the widget id.
 */
package ir.melvator.app.quotes;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RemoteViews;

import ir.melvator.app.R;
import ir.melvator.app.calendar.CalendarWidgetRenderer;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The quotes the widget shows ({id, text, authorName}, kept in public_quote_widget_v1 under
 * "items"), filled from the page (widget.quotes) or the quote feed, and the widget drawing.
 */
public final class QuoteWidgetStore {
    /** Runs of white space in a quote, kept as one space. */
    public static final Regex whitespace = new Regex("\\s+");

    private QuoteWidgetStore() {
    }

    /**
     * Replaces the stored quotes with the payload's items that have a text. Returns false, leaving
     * the stored quotes as they were, when there is none or the write fails.
     */
    public static boolean saveQuoteItems(Context context, JSONObject payload) {
        // A missing items key, or one that is not an array, gives null. The loop then runs zero
        // times and the method returns false.
        JSONArray items = payload.optJSONArray("items");
        JSONArray kept = new JSONArray();
        try {
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                // Entries that are not objects, or whose text is empty after trimming, are
                // dropped.
                if (item != null && !text(item, "text").isEmpty()) {
                    // Only these three keys are kept, each normalised by text; a missing id or
                    // author is stored as an empty string.
                    kept.put(new JSONObject().put("id", text(item, "id")).put("text", text(item, "text"))
                            .put("authorName", text(item, "authorName")));
                }
            }
        } catch (JSONException e) {
            return false;
        }
        if (kept.length() == 0) {
            return false;
        }
        // A successful save also clears the notice of a refresh in progress or a failed one.
        boolean saved = context.getSharedPreferences("public_quote_widget_v1", 0).edit()
                .putString("items", kept.toString()).remove("notice").commit();
        if (saved) {
            updateQuoteWidgets(context);
        }
        return saved;
    }

    private static String text(JSONObject item, String key) {
        // A missing key or JSON null gives an empty string. Otherwise the ends are trimmed and
        // each inner run of white space becomes one space, so ' a   b ' gives 'a b'.
        return item.isNull(key) ? "" : whitespace.replace(item.optString(key), " ").trim();
    }

    /** The stored quotes as JSON objects; nothing stored, or unreadable, gives an empty list. */
    public static List<JSONObject> loadQuoteItems(Context context) {
        List<JSONObject> items = new ArrayList<>();
        try {
            JSONArray stored = new JSONArray(context.getSharedPreferences("public_quote_widget_v1", 0).getString("items", "[]"));
            for (int i = 0; i < stored.length(); i++) {
                // getJSONObject throws on an entry that is not an object, so a single bad entry
                // empties the whole result.
                items.add(stored.getJSONObject(i));
            }
        } catch (JSONException e) {
            // Drops any items read before the failure, so the result is all or nothing.
            items.clear();
        }
        return items;
    }

    /** Draws every quote widget: its quote at index_<id>, the notice, and the NEXT and REFRESH buttons. */
    public static void updateQuoteWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, QuoteWidgetProvider.class));
        SharedPreferences preferences = context.getSharedPreferences("public_quote_widget_v1", 0);
        List<JSONObject> items = loadQuoteItems(context);
        String notice = preferences.getString("notice", null);
        int[] colors = CalendarWidgetRenderer.shellColors(context);
        for (int id : ids) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_quote);
            views.setInt(R.id.quote_root, "setBackgroundColor", colors[0]);
            views.setTextColor(R.id.quote_text, colors[3]);
            views.setTextColor(R.id.quote_author, colors[2]);
            views.setTextColor(R.id.quote_notice, colors[3]);
            views.setTextColor(R.id.quote_next, colors[1]);
            views.setTextColor(R.id.quote_refresh, colors[1]);
            if (items.isEmpty()) {
                views.setTextViewText(R.id.quote_text, "هنوز جمله‌ای دریافت نشده؛ تازه‌سازی را بزن.");
                views.setViewVisibility(R.id.quote_author, View.GONE);
            } else {
                // floorMod keeps any stored index in range: with 3 quotes, index 7 gives 1 and
                // index -1 gives 2. A widget without a stored index shows the first quote.
                JSONObject item = items.get(Math.floorMod(preferences.getInt("index_" + id, 0), items.size()));
                String author = item.optString("authorName");
                views.setTextViewText(R.id.quote_text, item.optString("text"));
                views.setTextViewText(R.id.quote_author, author);
                views.setViewVisibility(R.id.quote_author, author.isEmpty() ? View.GONE : View.VISIBLE);
            }
            // A null notice is still set as the text, but the view is hidden, so no earlier notice
            // stays visible.
            views.setTextViewText(R.id.quote_notice, notice);
            views.setViewVisibility(R.id.quote_notice, notice == null ? View.GONE : View.VISIBLE);
            views.setOnClickPendingIntent(R.id.quote_next, action(context, id, "ir.melvator.app.quotes.NEXT"));
            views.setOnClickPendingIntent(R.id.quote_refresh, action(context, id, "ir.melvator.app.quotes.REFRESH"));
            views.setOnClickPendingIntent(R.id.quote_root, CalendarWidgetRenderer.openApp(context, "/motivational-quotes"));
            manager.updateAppWidget(id, views);
        }
    }

    private static PendingIntent action(Context context, int id, String action) {
        // The request code is the widget id alone; NEXT and REFRESH differ by action, so one
        // widget's two PendingIntents stay separate. The extra key has the value of
        // AppWidgetManager.EXTRA_APPWIDGET_ID.
        return PendingIntent.getBroadcast(context, id,
                new Intent(context, QuoteWidgetProvider.class).setAction(action).putExtra("appWidgetId", id),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
