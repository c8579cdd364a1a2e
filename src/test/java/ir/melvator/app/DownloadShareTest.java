/*
 * Launches the shell, waits for the hub tab's page to be ready, then calls the hub WebView's
 * download listener directly and sends the page's share message. The downloads show three routes
 * the test expects: a URL with an attachment Content-Disposition becomes a DownloadManager
 * request; a same-host URL without one becomes a file.download event for the page; another host's
 * URL starts an outside activity carrying the URL. Share is checked for a non-blank and a blank
 * text.
 */
package ir.melvator.app;

import static ir.melvator.app.ShellPage.json;
import static ir.melvator.app.ShellPage.launch;
import static ir.melvator.app.ShellPage.start;
import static ir.melvator.app.ShellPage.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.webkit.DownloadListener;

import app.offline.WebSessionState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

/** Downloads go by kind; the page's share opens the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class DownloadShareTest {
    @After
    public void tearDown() {
        y2.f_2.clearInstancesForTest();
    }

    @Test
    public void downloadsGoToDownloadManagerThePageOrOutside() {
        MainActivity activity = launch(start()).get();
        WebSessionState hub = tab(activity.getViewModel(), "hub");
        ShellPage page = ShellPage.ready(hub);
        DownloadListener downloads = shadowOf(hub.webView).getDownloadListener();

        downloads.onDownloadStart("https://app.example/downloads/report.pdf", "UA", "attachment; filename=report.pdf", "application/pdf", 10L);
        ShadowDownloadManager manager = shadowOf(ShellPage.context().getSystemService(DownloadManager.class));
        // Only the attachment download has been queued so far, so the count is 1.
        assertEquals(1, manager.getRequestCount());

        downloads.onDownloadStart("https://app.example/files/plan.pdf", "UA", null, "application/pdf", 10L);
        // Without Content-Disposition the same-host file is not queued; the page gets an href
        // holding only the path and a filename taken from its last segment.
        JSONObject download = page.lastEvent("file.download");
        assertEquals("/files/plan.pdf", download.optString("href"));
        assertEquals("plan.pdf", download.optString("filename"));

        downloads.onDownloadStart("https://example.org/book.pdf", "UA", null, "application/pdf", 10L);
        assertEquals("https://example.org/book.pdf", shadowOf(activity).getNextStartedActivity().getDataString());
        // Still 1: the other-host link started an activity and added no request.
        assertEquals(1, manager.getRequestCount());
    }

    @Test
    public void shareOpensTheShareSheetWithTheText() {
        MainActivity activity = launch(start()).get();
        ShellPage page = ShellPage.ready(tab(activity.getViewModel(), "hub"));

        page.send("share", json("text", "My plan for this week"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("My plan for this week", send.getStringExtra(Intent.EXTRA_TEXT));

        // Whitespace-only text starts no activity, so the next started activity is null.
        page.send("share", json("text", "   "));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
