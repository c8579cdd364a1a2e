/*
 * Tests the bridge between the shell and its page. They cover the ready handshake and the events
 * queued until it arrives, ignoring stale or off-site ports, and load timeouts and errors with
 * retry. They also cover page.state reaching the shell and preferences, JS confirm handled through
 * a shell panel, and notices. Each test launches a new activity and drives the hub tab through
 * ShellPage, which finishes loads, sends messages and reads the events the shell posts back. Shell
 * actions are invoked straight on the view model and checked through its state and LiveData.
 */
package ir.melvator.app;

import static ir.melvator.app.ShellPage.json;
import static ir.melvator.app.ShellPage.launch;
import static ir.melvator.app.ShellPage.mainFrame;
import static ir.melvator.app.ShellPage.start;
import static ir.melvator.app.ShellPage.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebViewClient;

import app.adapters.DispatchTask;
import app.offline.BrowserPrompt;
import app.offline.HybridUiState;
import app.offline.HybridViewModel;
import app.offline.NavigationAction;
import app.offline.WebSessionState;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page bridge, its load lifecycle, appearance, JS confirm and notices. */
@RunWith(RobolectricTestRunner.class)
public class ShellBridgeTest {
    @After
    public void tearDown() {
        y2.f_2.clearInstancesForTest();
    }

    private static HybridViewModel shell() {
        // The activity is fully set up and the looper idled, so the tabs and their WebViews exist
        // when a test reads them.
        return launch(start()).get().getViewModel();
    }

    @Test
    public void readyMarksThePageReadyAndFlushesQueuedEvents() {
        HybridViewModel vm = shell();
        WebSessionState hub = tab(vm, "hub");
        ShellPage page = ShellPage.load(hub);
        assertFalse(hub.ready);
        // A download the page was not ready for waits for ready.
        shadowOf(hub.webView).getDownloadListener().onDownloadStart("https://app.example/files/plan.pdf", "UA", null, "application/pdf", 10L);
        assertTrue(page.events().isEmpty());

        page.send("ready", new JSONObject());

        assertTrue(hub.ready);
        assertFalse(vm.getShellState().loading);
        // On ready the shell posts push.status and then flushes the held download, sending the
        // path of the full download URL as href.
        assertTrue(page.eventTypes().contains("push.status"));
        assertEquals("/files/plan.pdf", page.lastEvent("file.download").optString("href"));
        assertNull(hub.pendingDownload);
    }

    @Test
    public void messagesFromAStalePortOrAnotherSiteAreIgnored() {
        HybridViewModel vm = shell();
        WebSessionState hub = tab(vm, "hub");
        ShellPage first = ShellPage.load(hub);
        // Loading twice creates two channels; a ready on the first, now superseded channel must
        // not mark the tab ready.
        ShellPage second = ShellPage.load(hub);
        first.send("ready", new JSONObject());
        assertFalse(hub.ready);

        // Once the WebView's URL is on another host, even the current channel's ready is ignored.
        hub.webView.loadUrl("https://example.org/");
        second.send("ready", new JSONObject());
        assertFalse(hub.ready);
    }

    @Test
    public void loadErrorsAndTimeoutsShowTheErrorAndRetryReloads() {
        HybridViewModel vm = shell();
        WebSessionState hub = tab(vm, "hub");
        WebViewClient client = shadowOf(hub.webView).getWebViewClient();

        // The page never finishes: 25 s later the shell shows the timeout.
        client.onPageStarted(hub.webView, hub.webView.getUrl(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertNotNull(vm.getShellState().error);

        // The page finishes but never answers the connect message: after 40 tries the shell gives up.
        ShellPage.load(hub);
        // Finishing a load clears the earlier error before the connect attempts start.
        assertNull(vm.getShellState().error);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Every connect attempt creates a new channel, so the created-port count is the number of
        // tries: 40 within 30 s, after which the error is set.
        assertEquals(40, shadowOf(hub.webView).getCreatedPorts().size());
        assertNotNull(vm.getShellState().error);

        // A main-frame load error closes the bridge.
        ShellPage page = ShellPage.ready(hub);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; as a main-frame error it must drop the port and
        // the ready flag as well as setting the error.
        client.onReceivedError(hub.webView, mainFrame(hub.webView.getUrl()), new WebResourceError() {
            @Override public int getErrorCode() { return -2; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        assertFalse(hub.ready);
        assertNull(hub.messagePort);
        assertNotNull(vm.getShellState().error);

        // The view model's retry is run through a DispatchTask naming retry()V; it must reload the
        // WebView exactly once and show loading again.
        new DispatchTask(0, vm, HybridViewModel.class, "retry", "retry()V", 0, 6).invoke();
        assertEquals(1, shadowOf(hub.webView).getReloadInvocations());
        assertTrue(vm.getShellState().loading);
    }

    @Test
    public void pageStateUpdatesTheShellAndTheToggleSendsTheMode() {
        HybridViewModel vm = shell();
        ShellPage page = ShellPage.ready(tab(vm, "hub"));

        // page.state carries the route, title, three colours and the mode; the assertions below
        // check each of them in the shell state, on the WebView and in the preferences.
        page.send("page.state", json("href", "/tools", "title", "Tools", "background", "#102030",
                "primary", "#405060", "gold", "#708090", "mode", "light", "modalOpen", false));

        HybridUiState state = vm.getShellState();
        assertEquals("/tools", state.href);
        assertEquals("Tools", state.title);
        assertTrue(state.light);
        assertEquals(Color.parseColor("#102030"), state.background);
        assertEquals(Color.parseColor("#405060"), state.primary);
        assertEquals(Color.parseColor("#708090"), state.gold);
        // The page's background colour is also applied to the WebView itself.
        assertEquals(Color.parseColor("#102030"), shadowOf(page.web).getBackgroundColor());
        SharedPreferences prefs = ShellPage.context().getSharedPreferences("hybrid_shell_v3", 0);
        // The route and appearance are persisted under these keys; the launch and calendar tests
        // read the same preferences file.
        assertEquals("/tools", prefs.getString("last_route", null));
        assertTrue(prefs.getBoolean("appearance_light", false));
        assertEquals(Color.parseColor("#405060"), prefs.getInt("appearance_primary", 0));

        // The settings toggle asks the page for the other mode.
        new NavigationAction(vm, 10).invoke();
        assertEquals("dark", page.lastEvent("appearance.mode").optString("mode"));
    }

    @Test
    public void jsConfirmIsAnsweredFromTheShellPanel() {
        HybridViewModel vm = shell();
        ShellPage page = ShellPage.ready(tab(vm, "hub"));
        WebChromeClient chrome = shadowOf(page.web).getWebChromeClient();

        Answer first = new Answer();
        // onJsConfirm returns true to say the shell handles the prompt; the message waits as a
        // BrowserPrompt in pendingDialog until an action answers it.
        assertTrue(chrome.onJsConfirm(page.web, page.web.getUrl(), "Delete the plan?", first.result));
        assertEquals("Delete the plan?", ((BrowserPrompt) vm.pendingDialog.getValue()).message);
        // As the assertions show, action 11 confirms the prompt with true and clears
        // pendingDialog.
        new NavigationAction(vm, 11).invoke();
        assertEquals(Boolean.TRUE, first.answer);
        assertNull(vm.pendingDialog.getValue());

        Answer second = new Answer();
        chrome.onJsConfirm(page.web, page.web.getUrl(), "Leave?", second.result);
        // Action 12 cancels the prompt, which Robolectric records on the JsResult rather than
        // through the receiver.
        new NavigationAction(vm, 12).invoke();
        assertTrue(shadowOf(second.result).wasCancelled());

        // A confirm from a page outside the app is cancelled without a panel.
        Answer outside = new Answer();
        // A confirm from another host is still reported as handled, but it is cancelled at once
        // and never reaches pendingDialog.
        assertTrue(chrome.onJsConfirm(page.web, "https://example.org/", "Allow?", outside.result));
        assertTrue(shadowOf(outside.result).wasCancelled());
        assertNull(vm.pendingDialog.getValue());
    }

    @Test
    public void noticeShowsTheBannerUntilDismissed() {
        HybridViewModel vm = shell();
        ShellPage page = ShellPage.ready(tab(vm, "hub"));

        page.send("notice", json("message", "Saved"));
        assertEquals("Saved", vm.getShellState().notice);
        page.send("notice", json("message", "y".repeat(300)));
        // A 300-character message is cut to 220 characters, so long notices are capped rather than
        // refused.
        assertEquals(220, vm.getShellState().notice.length());

        // Action 6 dismisses the banner, leaving the notice null.
        new NavigationAction(vm, 6).invoke();
        assertNull(vm.getShellState().notice);
    }

    /** A JsResult as WebView hands it to the chrome client, recording a confirm; Robolectric records a cancel. */
    private static final class Answer implements JsResult.ResultReceiver {
        final JsResult result = new JsResult(this);
        Boolean answer;

        @Override
        public void onJsResultComplete(JsResult result) {
            answer = result.getResult();
        }
    }
}
