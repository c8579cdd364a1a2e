/*
 * Tests routing between the shell's hub and workspace tabs, how links leave the shell, and the
 * system back key. Routes come in as destination extras through newIntent. Page-side effects are
 * read as suspend, resume, navigate and back events on each tab's ShellPage, using count() markers
 * so only new events are compared. Links go straight to the WebViewClient, and the started intents
 * are read from the shadow activity.
 */
package ir.melvator.app;

import static ir.melvator.app.ShellPage.launch;
import static ir.melvator.app.ShellPage.mainFrame;
import static ir.melvator.app.ShellPage.start;
import static ir.melvator.app.ShellPage.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebViewClient;

import app.offline.HybridViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Where a route or link goes, and what back does. */
@RunWith(RobolectricTestRunner.class)
public class ShellRoutingTest {
    @After
    public void tearDown() {
        y2.f_2.clearInstancesForTest();
    }

    @Test
    public void internalRoutesSwitchTabsWithSuspendAndResume() {
        ActivityController<MainActivity> controller = launch(start());
        HybridViewModel vm = controller.get().getViewModel();
        ShellPage hub = ShellPage.ready(tab(vm, "hub"));

        // The event count is taken before the intent, so only the events caused by the route
        // change are compared.
        int hubSeen = hub.count();
        controller.newIntent(start().putExtra("destination", "/planner"));
        ShellPage.idle();
        assertEquals("workspace", vm.getBucket());
        assertEquals("https://app.example/planner", shadowOf(tab(vm, "workspace").webView).getLastLoadedUrl());
        // Leaving the hub suspends its page, and it must not be resumed in the same step.
        assertTrue(hub.typesSince(hubSeen).contains("suspend"));
        assertFalse(hub.typesSince(hubSeen).contains("resume"));

        ShellPage workspace = ShellPage.ready(tab(vm, "workspace"));
        hubSeen = hub.count();
        int workspaceSeen = workspace.count();
        controller.newIntent(start().putExtra("destination", "/"));
        ShellPage.idle();
        assertEquals("hub", vm.getBucket());
        assertTrue(workspace.typesSince(workspaceSeen).contains("suspend"));
        // The hub page is still on "/", so it is resumed rather than loaded again.
        assertTrue(hub.typesSince(hubSeen).contains("resume"));
        assertFalse(hub.typesSince(hubSeen).contains("navigate"));

        // A ready page on the same tab routes itself.
        controller.newIntent(start().putExtra("destination", "/tools"));
        ShellPage.idle();
        // The hub is current and ready, so /tools is sent to its page as navigate instead of being
        // loaded into the WebView.
        assertEquals("/tools", hub.lastEvent("navigate").optString("href"));
    }

    @Test
    public void linksLeaveTheShellByKind() {
        ActivityController<MainActivity> controller = launch(start());
        HybridViewModel vm = controller.get().getViewModel();
        ShellPage hub = ShellPage.ready(tab(vm, "hub"));
        WebViewClient client = shadowOf(hub.web).getWebViewClient();
        ShadowActivity activity = shadowOf(controller.get());

        // false leaves the WebView to load the app's own pages.
        assertFalse(client.shouldOverrideUrlLoading(hub.web, mainFrame("https://app.example/profile")));

        assertTrue(client.shouldOverrideUrlLoading(hub.web, mainFrame("https://example.org/article")));
        Intent customTab = activity.getNextStartedActivity();
        assertEquals("https://example.org/article", customTab.getDataString());
        // Another https site opens in a custom tab, so the started intent carries the session
        // extra.
        assertTrue(customTab.hasExtra("android.support.customtabs.extra.SESSION"));

        assertTrue(client.shouldOverrideUrlLoading(hub.web, mainFrame("tel:+982100000000")));
        Intent dial = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:+982100000000", dial.getDataString());
        // Other schemes such as tel go out as a plain VIEW intent with no custom-tab session.
        assertFalse(dial.hasExtra("android.support.customtabs.extra.SESSION"));

        assertTrue(client.shouldOverrideUrlLoading(hub.web, mainFrame("javascript:alert(1)")));
        // A javascript URL is blocked: nothing is started and a notice is set instead.
        assertNull(activity.getNextStartedActivity());
        assertNotNull(vm.getShellState().notice);
    }

    /** The device's back key, as the system dispatches it to the activity. */
    private static void pressBack(MainActivity activity) {
        // The key is dispatched both down and up, because Activity only treats back as pressed
        // when the up event follows a tracked down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShellPage.idle();
    }

    @Test
    public void systemBackGoesToTheReadyPageThenHistoryThenHomeThenLeaves() {
        ActivityController<MainActivity> controller = launch(start().putExtra("destination", "/planner"));
        MainActivity activity = controller.get();
        HybridViewModel vm = activity.getViewModel();
        // The workspace page is loaded but not ready, so the first press is handled by the shell
        // and not by the page.
        ShellPage workspace = ShellPage.load(tab(vm, "workspace"));

        // Not ready and no history: back leaves for the hub's "/".
        pressBack(activity);
        assertEquals("hub", vm.getBucket());
        assertEquals("https://app.example/", shadowOf(tab(vm, "hub").webView).getLastLoadedUrl());

        // With history, the WebView goes back itself.
        controller.newIntent(start().putExtra("destination", "/planner"));
        ShellPage.idle();
        // Once the WebView reports history, back calls goBack on it instead of switching tabs.
        shadowOf(workspace.web).setCanGoBack(true);
        pressBack(activity);
        assertEquals(1, shadowOf(workspace.web).getGoBackInvocations());

        // A ready page decides itself.
        workspace.send("ready", new org.json.JSONObject());
        pressBack(activity);
        // A ready page gets a back event with canGoBack, and the shell itself does not go back:
        // the count stays at 1 and the activity stays open.
        assertTrue(workspace.lastEvent("back").optBoolean("canGoBack"));
        assertEquals(1, shadowOf(workspace.web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // At the hub's "/" with nothing to go back to, back leaves the app.
        controller.newIntent(start().putExtra("destination", "/"));
        ShellPage.idle();
        pressBack(activity);
        // Only at the hub's root route, with nothing to go back to, does back finish the activity.
        assertTrue(activity.isFinishing());
    }

}
