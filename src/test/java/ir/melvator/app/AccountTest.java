/*
 * Checks how the shell follows the page's account messages and how it moves a stored native
 * session into the WebView. ShellPage launches the main activity and gets tabs ready, and the
 * tests send page messages through it. PostingWebView records postUrl calls, so the consume
 * request can be read back. Owner changes, clearing and relaunch are checked through shared
 * preferences, the view model's state and the events the page receives. The session tests start
 * the backend, point BaseUrl at it and put a client built over the saved session into
 * AppServices.client; tearDown resets the backend and the property.
 */
package ir.melvator.app;

import static ir.melvator.app.ShellPage.json;
import static ir.melvator.app.ShellPage.launch;
import static ir.melvator.app.ShellPage.start;
import static ir.melvator.app.ShellPage.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.AppServices;
import app.offline.HybridViewModel;
import app.offline.TimerPrefs;
import app.offline.WebSessionState;
import app.session.AuthSession;
import app.session.BaseUrl;
import app.session.SessionStore;
import app.session.SupabaseClient;

import backend.StandInBackend;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/** The page's account messages, moving a native session into the WebView, browser sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountTest.PostingWebView.class)
public class AccountTest {
    /**
     * Two owners, so a change of owner can be shown.
     */
    static final String USER_A = "0a0a0a0a-0000-4000-8000-00000000000a";
    static final String USER_B = "0b0b0b0b-0000-4000-8000-00000000000b";

    /** The WebView's POST navigation, which Robolectric's WebView leaves out: the page it was asked to post to. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * The last URL and body passed to postUrl; null until the WebView posts.
         */
        String postedUrl;
        byte[] postedBody;

        @Implementation
        protected void postUrl(String url, byte[] body) {
            postedUrl = url;
            postedBody = body;
        }
    }

    private final StandInBackend backend = new StandInBackend();

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(BaseUrl.SETTING);
        y2.f_2.clearInstancesForTest();
    }

    private static SharedPreferences prefs(String name) {
        // Private preferences of the same application that ShellPage uses.
        return ShellPage.context().getSharedPreferences(name, 0);
    }

    @Test
    public void aNewOwnerSignsTheOldOneOutAndClearingSignsOut() throws Exception {
        HybridViewModel vm = launch(start()).get().getViewModel();
        ShellPage hub = ShellPage.ready(tab(vm, "hub"));
        hub.send("account.state", json("userId", USER_A));
        assertEquals(USER_A, vm.getShellState().userId);
        // The first account.state sets the user in shell state and saves it as web_owner.
        assertEquals(USER_A, prefs("hybrid_shell_v3").getString("web_owner", null));
        // A's push registration, running timers and floating timer.
        prefs("native_push_v2").edit().putBoolean("push_enabled", true).putString("registered_user", USER_A)
                .putString("registered_token", "token-a").commit();
        // Empty JSON under both timer keys is enough here; only whether the keys are present is
        // checked later.
        vm.timerStore.prefs.edit().putString("personal", "{}").putString("league", "{}").commit();
        TimerPrefs.prefs(ShellPage.context()).edit().putBoolean("enabled", true).commit();

        vm.navigate("/planner");
        ShellPage workspace = ShellPage.ready(tab(vm, "workspace"));
        // The new owner is announced from a different tab, workspace.
        workspace.send("account.state", json("userId", USER_B));

        assertEquals(USER_B, vm.getShellState().userId);
        // Only the tab that announced the new owner is kept, and hub is dropped.
        assertEquals(List.of("workspace"), List.copyOf(vm.webTabs.keySet()));
        // A's push registration, timer entries and floating timer flag are all cleared.
        assertFalse(prefs("native_push_v2").getBoolean("push_enabled", true));
        assertNull(prefs("native_push_v2").getString("registered_user", null));
        assertFalse(vm.timerStore.prefs.contains("personal") || vm.timerStore.prefs.contains("league"));
        assertFalse(TimerPrefs.prefs(ShellPage.context()).getBoolean("enabled", false));
        // The ready page is sent to the new owner's profile.
        assertEquals("/profile", workspace.lastEvent("navigate").optString("href"));

        // The token set after the switch is the one the page is asked to detach on clearing.
        prefs("native_push_v2").edit().putString("registered_token", "token-b").commit();
        workspace.send("account.clearing", new JSONObject());

        // account.clearing sends push.detach with that token, then clears the user, web_owner and
        // the registered token.
        assertEquals("token-b", workspace.lastEvent("push.detach").optString("token"));
        assertNull(vm.getShellState().userId);
        assertNull(prefs("hybrid_shell_v3").getString("web_owner", null));
        assertNull(prefs("native_push_v2").getString("registered_token", null));
    }

    @Test
    public void theSameOwnerAfterARelaunchStaysSignedInAndALockOfAnotherOwnerIsDropped() throws Exception {
        // The same owner is stored before launch, as after a relaunch.
        prefs("hybrid_shell_v3").edit().putString("web_owner", USER_A).commit();
        prefs("native_push_v2").edit().putString("registered_user", USER_A).commit();
        HybridViewModel vm = launch(start()).get().getViewModel();
        // Enrolls a fingerprint key for USER_B, a different owner.
        vm.repository.enableBiometric(vm.repository.encryptCipher(), USER_B);
        vm.connected.setValue(Boolean.TRUE);
        ShellPage hub = ShellPage.ready(tab(vm, "hub"));

        // Reporting USER_A keeps A's push registration but drops B's lock and leaves the view
        // model disconnected.
        hub.send("account.state", json("userId", USER_A));

        assertEquals(USER_A, prefs("native_push_v2").getString("registered_user", null));
        assertFalse(vm.isConnected());
        assertFalse(vm.repository.hasBiometricKey());
    }

    /** A native session (from an earlier app version) and the client the app builds over it. */
    private void storeNativeSession(String refreshToken) {
        HooshApplication app = (HooshApplication) ShellPage.context();
        // Expired ten seconds ago, so using it needs a refresh first.
        new SessionStore(app).saveSession(new AuthSession("expired", refreshToken, USER_A, "0912",
                System.currentTimeMillis() / 1000 - 10));
        // The shared client is replaced so the restore works from this session.
        AppServices.client = new SupabaseClient(app, new SessionStore(app));
    }

    private static PostingWebView hubWebView(HybridViewModel vm) {
        // The shadow of the hub tab's WebView, where posted requests are recorded.
        return Shadow.extract(tab(vm, "hub").webView);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about five seconds, draining the main looper each round; it
        // returns early once done holds and does not fail when time runs out.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShellPage.idle();
        }
    }

    @Test
    public void aStoredNativeSessionIsMovedIntoTheWebView() throws Exception {
        System.setProperty(BaseUrl.SETTING, backend.start());
        storeNativeSession(backend.addUser(USER_A, "0912"));

        // A destination is passed so the test can check where the restore ends.
        HybridViewModel vm = launch(start().putExtra("destination", "/planner")).get().getViewModel();
        // restoringLogin is already set right after launch, while the session is being moved.
        assertTrue(vm.restoringLogin);
        idleUntil(() -> vm.webTabs.containsKey("hub") && hubWebView(vm).postedUrl != null);

        PostingWebView hub = hubWebView(vm);
        // The WebView posts a JSON body with ticket and proof to the consume path.
        assertEquals("https://app.example/api/mobile/v3/session/consume", hub.postedUrl);
        JSONObject body = new JSONObject(new String(hub.postedBody, StandardCharsets.UTF_8));
        String proof = body.getString("proof");
        // The proof cookie is sent with the consume request.
        assertTrue(CookieManager.getInstance().getCookie(hub.postedUrl)
                .contains("melvator-migration-proof=" + proof));
        // The backend accepts the ticket and proof for USER_A, so the ticket came from the stored
        // session.
        assertEquals(USER_A, backend.consumeTicket(body.getString("ticket"), proof));
        // migration_owner stays set until the page confirms the owner.
        assertEquals(USER_A, prefs("hybrid_shell_v3").getString("migration_owner", null));

        // The consume page signs the WebView in and leads into the app, whose page reports the owner.
        WebSessionState hubTab = tab(vm, "hub");
        hubTab.webView.loadUrl("https://app.example/");
        ShellPage.ready(hubTab).send("account.state", json("userId", USER_A));

        // Once the page reports the same owner, the restore ends and web_session is set;
        // migration_owner and the native session are cleared in memory and in storage, and the
        // workspace tab loads the requested destination.
        assertFalse(vm.restoringLogin);
        assertTrue(prefs("hybrid_shell_v3").getBoolean("web_session", false));
        assertNull(prefs("hybrid_shell_v3").getString("migration_owner", null));
        assertNull(AppServices.client.session);
        assertNull(prefs("secure_session_v3").getString("session", null));
        assertEquals("https://app.example/planner", shadowOf(tab(vm, "workspace").webView).getLastLoadedUrl());
    }

    @Test
    public void aSessionTheBackendRefusesEndsTheRestoreWithARetryMessage() throws Exception {
        System.setProperty(BaseUrl.SETTING, backend.start());
        // A refresh token the backend never issued makes the refresh fail.
        storeNativeSession("a-refresh-token-the-backend-never-issued");

        HybridViewModel vm = launch(start()).get().getViewModel();
        // Waits until the restore ends.
        idleUntil(() -> !vm.restoringLogin);

        assertFalse(vm.restoringLogin);
        // The failure leaves an error in shell state and keeps neither the session nor a migration
        // owner.
        assertNotNull(vm.getShellState().error);
        assertNull(prefs("hybrid_shell_v3").getString("migration_owner", null));
        assertNull(AppServices.client.session);
    }

    @Test
    public void companionOpenOpensTheBrowserSignInPage() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ComponentName tabs = new ComponentName("org.example.browser", "org.example.browser.Tabs");
        // Registers a browser activity for http views and a service for the Custom Tabs action, so
        // the shell has a browser to open.
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        shadowOf(ShellPage.context().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(ShellPage.context().getPackageManager()).addIntentFilterForActivity(browser, view);
        shadowOf(ShellPage.context().getPackageManager()).addServiceIfNotPresent(tabs);
        shadowOf(ShellPage.context().getPackageManager()).addIntentFilterForService(tabs,
                new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        ActivityController<MainActivity> controller = launch(start());
        ShellPage hub = ShellPage.ready(tab(controller.get().getViewModel(), "hub"));

        hub.send("companion.open", json("id", "not-a-request-id"));
        // An id that is not a UUID starts nothing.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        hub.send("companion.open", json("id", USER_A));

        Intent signIn = shadowOf(controller.get()).getNextStartedActivity();
        // The accepted id goes into the request query of the connect-app sign-in page, and the
        // intent is aimed at the browser's package.
        assertEquals("https://app.example/auth/connect-app?request=" + USER_A, signIn.getDataString());
        assertEquals("org.example.browser", signIn.getPackage());
    }
}
