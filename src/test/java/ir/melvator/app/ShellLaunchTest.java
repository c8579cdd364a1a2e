/*
 * Tests which route the shell first loads, and in which tab, for a stored last route, a deep link,
 * a later intent's destination extra and rejected destinations. Each test launches MainActivity
 * through ShellPage and reads the URL each tab's WebView last loaded. Validation is also called
 * directly through MainActivity.parseDestination.
 */
package ir.melvator.app;

import static ir.melvator.app.ShellPage.launch;
import static ir.melvator.app.ShellPage.start;
import static ir.melvator.app.ShellPage.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;

import app.offline.HybridViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launching the activity starts the shell at the right route. */
@RunWith(RobolectricTestRunner.class)
public class ShellLaunchTest {
    @After
    public void tearDown() {
        y2.f_2.clearInstancesForTest();
    }

    @Test
    public void launchLoadsTheLastRouteInTheHubTabWithTheAppCookie() {
        // commit() writes the route before launch, so the shell can read it while starting up.
        ShellPage.context().getSharedPreferences("hybrid_shell_v3", 0).edit().putString("last_route", "/tools").commit();

        HybridViewModel vm = launch(start()).get().getViewModel();

        String url = shadowOf(tab(vm, "hub").webView).getLastLoadedUrl();
        assertEquals("https://app.example/tools", url);
        // The cookie is checked on the exact URL loaded, so it has to be set for the app's host.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("melvator-app=v3"));
    }

    @Test
    public void deepLinksAndDestinationsOpenTheirRoute() {
        // A link on the public site's host is mapped to the app's host with its path, query and
        // fragment kept, and /calendar opens in the workspace tab.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://studyapp.example/calendar?m=3#today"));
        ActivityController<MainActivity> controller = launch(link);
        HybridViewModel vm = controller.get().getViewModel();
        assertEquals("workspace", vm.getBucket());
        assertEquals("https://app.example/calendar?m=3#today", shadowOf(tab(vm, "workspace").webView).getLastLoadedUrl());

        // A later intent's destination is opened at once.
        controller.newIntent(start().putExtra("destination", "/guide"));
        ShellPage.idle();
        assertEquals("hub", vm.getBucket());
        assertEquals("https://app.example/guide", shadowOf(tab(vm, "hub").webView).getLastLoadedUrl());
    }

    @Test
    public void unsafeDestinationsAreRefused() {
        // A protocol-relative destination would leave the app's host, so it is dropped and the hub
        // opens at the root route.
        HybridViewModel vm = launch(start().putExtra("destination", "//evil.example/steal")).get().getViewModel();
        assertEquals("https://app.example/", shadowOf(tab(vm, "hub").webView).getLastLoadedUrl());

        // Backslashes, a missing leading slash and a 501-character path are each refused.
        assertNull(MainActivity.parseDestination(start().putExtra("destination", "/a\\b")));
        assertNull(MainActivity.parseDestination(start().putExtra("destination", "planner")));
        assertNull(MainActivity.parseDestination(start().putExtra("destination", "/" + "x".repeat(500))));
        // A link to another host refuses the whole intent, its destination extra included.
        assertNull(MainActivity.parseDestination(new Intent(Intent.ACTION_VIEW, Uri.parse("https://evil.example/planner"))
                .putExtra("destination", "/planner")));
    }
}
