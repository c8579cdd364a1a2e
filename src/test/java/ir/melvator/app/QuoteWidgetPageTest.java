/*
 * Tests that a widget.quotes message from a ready page replaces the quotes the home-screen widget
 * stores and shows. A widget is created and one old quote is saved before the activity starts. The
 * hub page then sends two new quotes through the bridge. The test checks the widget's text view
 * and the store's item count afterwards.
 */
package ir.melvator.app;

import static ir.melvator.app.ShellPage.json;
import static ir.melvator.app.ShellPage.launch;
import static ir.melvator.app.ShellPage.start;
import static ir.melvator.app.ShellPage.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import app.offline.HybridViewModel;

import ir.melvator.app.quotes.QuoteWidgetProvider;
import ir.melvator.app.quotes.QuoteWidgetStore;

import keystore.MemoryKeyStoreProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quote widget, the page's part: widget.quotes from the current tab replaces the widget's quotes. */
@RunWith(RobolectricTestRunner.class)
public class QuoteWidgetPageTest {
    @After
    public void tearDown() {
        y2.f_2.clearInstancesForTest();
    }

    @Test
    public void thePagesQuotesReplaceTheStoredOnes() throws Exception {
        MemoryKeyStoreProvider.install();
        AppWidgetManager manager = AppWidgetManager.getInstance(ShellPage.context());
        int id = shadowOf(manager).createWidget(QuoteWidgetProvider.class, R.layout.widget_quote);
        // One old quote is stored first so the final count can tell replacing from appending:
        // appended, the store would hold 1 + 2 = 3 items, and the assertion expects 2.
        QuoteWidgetStore.saveQuoteItems(ShellPage.context(), new JSONObject().put("items",
                new JSONArray().put(json("id", "old", "text", "جملهٔ قدیمی", "authorName", ""))));
        // launch() idles the main looper after setup, so the shell's tabs exist before tab() looks
        // up the hub.
        HybridViewModel vm = launch(start()).get().getViewModel();
        ShellPage page = ShellPage.ready(tab(vm, "hub"));

        page.send("widget.quotes", json("items", new JSONArray()
                .put(json("id", "n1", "text", "دانستن کافی نیست، باید به کار بست.", "authorName", "گوته"))
                .put(json("id", "n2", "text", "آغاز، نیمی از کار است.", "authorName", "ارسطو"))));

        // The widget's view comes back from the shadow AppWidgetManager by the id createWidget
        // returned; it must now show the text of the first item in the new list.
        TextView text = shadowOf(manager).getViewFor(id).findViewById(R.id.quote_text);
        assertEquals("دانستن کافی نیست، باید به کار بست.", text.getText().toString());
        assertEquals(2, QuoteWidgetStore.loadQuoteItems(ShellPage.context()).size());
    }
}
