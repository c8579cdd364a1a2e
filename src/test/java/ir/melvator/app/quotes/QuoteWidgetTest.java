package ir.melvator.app.quotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.session.BaseUrl;
import backend.StandInBackend;

import ir.melvator.app.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The quote widget's stored quotes, NEXT, and REFRESH from the quote feed. */
@RunWith(RobolectricTestRunner.class)
public class QuoteWidgetTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(context);
    private final StandInBackend backend = new StandInBackend();

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty(BaseUrl.SETTING);
    }

    private View widget(int id) {
        return shadowOf(manager).getViewFor(id);
    }

    private String text(int id, int viewId) {
        return ((TextView) widget(id).findViewById(viewId)).getText().toString();
    }

    /** Taps a button and waits for the refresh the tap may have started. */
    private void click(int id, int viewId) throws Exception {
        widget(id).findViewById(viewId).performClick();
        // The first idle delivers the click; the empty task waits for any fetch it started; the
        // second idle applies the redraw posted afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        QuoteWidgetProvider.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refreshLoadsTheFeedAndNextMovesOn() throws Exception {
        System.setProperty(BaseUrl.SETTING, backend.start());
        int id = shadowOf(manager).createWidget(QuoteWidgetProvider.class, R.layout.widget_quote);
        click(id, R.id.quote_refresh);
        assertEquals("توانا بود هر که دانا بود", text(id, R.id.quote_text));
        assertEquals("فردوسی", text(id, R.id.quote_author));
        assertEquals(8, QuoteWidgetStore.loadQuoteItems(context).size());
        click(id, R.id.quote_next);
        assertEquals("قطره قطره جمع گردد، وانگهی دریا شود.", text(id, R.id.quote_text));
    }

    @Test
    public void aFailedOrTooSoonRefreshKeepsTheStoredQuotes() throws Exception {
        System.setProperty(BaseUrl.SETTING, backend.start());
        // Stopping the backend right after start leaves a base URL that accepts no connections, so
        // the refresh fails.
        backend.stop();
        int id = shadowOf(manager).createWidget(QuoteWidgetProvider.class, R.layout.widget_quote);
        QuoteWidgetStore.saveQuoteItems(context, new JSONObject().put("items",
                new JSONArray().put(new JSONObject().put("id", "q1").put("text", "  دانش   توانایی است ").put("authorName", "بیکن"))));
        click(id, R.id.quote_refresh);
        // The stored text is shown with its outer spaces trimmed and its inner runs of spaces
        // reduced to one.
        assertEquals("دانش توانایی است", text(id, R.id.quote_text));
        assertEquals("دریافت انجام نشد؛ نسخهٔ ذخیره‌شده نمایش داده می‌شود.", text(id, R.id.quote_notice));
        click(id, R.id.quote_refresh);
        // A second refresh right after the failed one is refused as too soon and shows a different
        // notice.
        assertEquals("تازه‌سازی بعدی تا چند دقیقه دیگر؛ جملهٔ بعدی آفلاین است.", text(id, R.id.quote_notice));
        // Neither refresh changed the store, so the single saved quote is still the only one.
        assertEquals(1, QuoteWidgetStore.loadQuoteItems(context).size());
    }
}
