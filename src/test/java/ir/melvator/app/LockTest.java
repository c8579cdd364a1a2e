/*
 * Robolectric tests that drive MainActivity through its lifecycle to check the fingerprint lock
 * from enrollment to sign-out. The helper enrolled() signs the page in as USER, sets the outcome
 * on A1.I_2 to SUCCEEDED and presses SETTINGS and then FINGERPRINT. Each test then pauses, stops,
 * restarts and resumes the ActivityController. After each step it reads the view model's busy and
 * connected flags, the window's secure flag and whether a key is stored. The values set on A0 and
 * A1 are static and outlive a test, so tearDown puts them back before the next one.
 */
package ir.melvator.app;

import static ir.melvator.app.Screen.press;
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

import android.view.WindowManager;
import android.webkit.CookieManager;

import app.AppServices;
import app.offline.HybridViewModel;
import app.session.AuthSession;

import java.security.KeyStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import runtime.UiNode;

/** The fingerprint lock, and signing out from the lock screen. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * The id the page reports in its account.state message; the tests expect it back as the stored
     * owner, as the offered owner and as the session's user.
     */
    static final String USER = "0a0a0a0a-0000-4000-8000-00000000000a";
    /**
     * Both labels are found and pressed by their exact on-screen text, so they must match what the
     * screen shows character for character.
     */
    static final String SETTINGS = "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a";
    static final String FINGERPRINT = "\u0648\u0631\u0648\u062f \u0628\u0627 \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a";

    @After
    public void tearDown() {
        // These statics are set by enrolled() and by the tests themselves, so they are reset here:
        // the status to null and the outcome to NONE with code 0.
        A0.I0_2.setStatus(null);
        A1.I_2.setOutcome(A1.I_2.NONE, 0, null);
        Screen.tearDown();
    }

    /**
     * Masks the window's flags with FLAG_SECURE; a nonzero result means the flag is set, which the
     * tests expect while the lock is enrolled or showing.
     */
    private static boolean secure(ActivityController<MainActivity> controller) {
        return (controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    /** The page signs in as USER; then the lock is enrolled from the settings card, the prompt accepting the finger. */
    private static ActivityController<MainActivity> enrolled() {
        Screen.guideSeen();
        // The status is 12 while the activity launches and the page signs in, and changes to 0
        // only after that, before the settings card is opened.
        A0.I0_2.setStatus(12);
        ActivityController<MainActivity> controller = launch(start());
        HybridViewModel vm = controller.get().getViewModel();
        ShellPage.ready(tab(vm, "hub")).send("account.state", json("userId", USER));
        A0.I0_2.setStatus(0);
        // Set before the two presses, so the enrollment that FINGERPRINT starts finds SUCCEEDED;
        // SETTINGS must come first because it opens the card holding the entry.
        A1.I_2.setOutcome(A1.I_2.SUCCEEDED, 0, null);
        press(SETTINGS);
        press(FINGERPRINT);
        return controller;
    }

    @Test
    public void theLockEnrollsLocksOnLeavingAndAsksAgainOnReturn() {
        ActivityController<MainActivity> controller = enrolled();
        HybridViewModel vm = controller.get().getViewModel();
        assertTrue(vm.isConnected());
        assertFalse(vm.isBusy());
        assertEquals(USER, vm.repository.prefs.getString("owner", null));
        assertTrue(secure(controller));

        // Pausing and stopping alone locks the app: busy turns true with no press.
        controller.pause().stop();
        assertTrue(vm.isBusy());

        // Coming back asks for the fingerprint; cancelling keeps the app locked.
        A1.I_2.setOutcome(A1.I_2.ERROR, 13, "cancelled");
        // Resuming asks again; idle() runs the posted work so the ERROR outcome set just above has
        // been applied before the asserts read the state.
        controller.restart().resume();
        ShellPage.idle();
        assertTrue(vm.isBusy());
        assertTrue(secure(controller));
        // After a cancel the status text is set, and it is expected to go back to null once the
        // finger is accepted below.
        assertNotNull(vm.statusText.getValue());

        A1.I_2.setOutcome(A1.I_2.SUCCEEDED, 0, null);
        press(FINGERPRINT);
        assertFalse(vm.isBusy());
        assertTrue(vm.isConnected());
        assertNull(vm.statusText.getValue());
        // The page shows again without a navigation.
        assertTrue(UiNode.root().all().stream().anyMatch(node -> node.kind.equals("AndroidView")));

        // Every return asks again, not only the first.
        controller.pause().stop();
        assertTrue(vm.isBusy());
        // The outcome is still SUCCEEDED from the earlier press, so this second return unlocks
        // during resume: busy is false without any press.
        controller.restart().resume();
        ShellPage.idle();
        assertFalse(vm.isBusy());

        // Turning the lock off from the settings card removes the key; leaving no longer locks.
        press(SETTINGS);
        // After this press connected turns false and the key is gone; FINGERPRINT showing again on
        // the card means enrollment is offered anew.
        press("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644\u200c\u06a9\u0631\u062f\u0646 \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a");
        assertFalse(vm.isConnected());
        assertFalse(vm.repository.hasBiometricKey());
        press(SETTINGS);
        assertTrue(Screen.shows(FINGERPRINT));
        controller.pause().stop();
        assertFalse(vm.isBusy());
    }

    @Test
    public void aCancelledEnrollmentOfferLeavesNoLock() throws Exception {
        Screen.guideSeen();
        A0.I0_2.setStatus(0);
        ActivityController<MainActivity> controller = launch(start());
        HybridViewModel vm = controller.get().getViewModel();
        // The ERROR outcome is set before account.state because the sign-in itself makes the
        // enrollment offer, and that offer finds this outcome.
        A1.I_2.setOutcome(A1.I_2.ERROR, 10, "cancelled");
        ShellPage.ready(tab(vm, "hub")).send("account.state", json("userId", USER));

        // The page's sign-in offered the lock once; the user broke off and no key is left behind.
        assertEquals(USER, vm.preferences.getString("biometric_offered_owner", null));
        assertFalse(vm.isConnected());
        // The platform key store is read directly under the alias, because a cancelled enrollment
        // must leave no key; load(null) must run before containsAlias.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        assertFalse(keyStore.containsAlias("melvator_web_lock_v1"));
        controller.pause().stop();
        assertFalse(vm.isBusy());
    }

    @Test
    public void signingOutFromTheLockScreenClearsTheVaultCookiesAndSessionAndOpensLogin() {
        ActivityController<MainActivity> controller = enrolled();
        HybridViewModel vm = controller.get().getViewModel();
        HooshApplication app = (HooshApplication) ShellPage.context();
        // A live session is saved in the store and set on the client, and an auth cookie is added,
        // so the sign-out has a session and a cookie to remove.
        AuthSession session = new AuthSession("a", "r", USER, "", System.currentTimeMillis() / 1000 + 3600);
        AppServices.client.store.saveSession(session);
        AppServices.client.session = session;
        CookieManager.getInstance().setCookie("https://app.example", "sb-x-auth-token=t; Path=/");
        controller.pause().stop();
        // Cancelling on return leaves the lock screen up, so the press below happens from the lock
        // screen.
        A1.I_2.setOutcome(A1.I_2.ERROR, 13, "cancelled");
        controller.restart().resume();
        ShellPage.idle();

        // This is the lock screen's second control, the same label MainScreenTest expects beside
        // FINGERPRINT.
        press("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628");

        assertFalse(vm.isBusy() || vm.isConnected());
        assertFalse(vm.repository.hasBiometricKey());
        assertNull(AppServices.client.session);
        assertNull(app.getSharedPreferences("secure_session_v3", 0).getString("session", null));
        String cookies = CookieManager.getInstance().getCookie("https://app.example");
        // The auth cookie must be gone while the other cookie, not set by this test, must still be
        // there.
        assertFalse(cookies.contains("sb-x-auth-token"));
        assertTrue(cookies.contains("melvator-app=v3"));
        assertNull(vm.getShellState().userId);
        // The tab of the current bucket, not a fixed one, is the one expected to load the login
        // page.
        assertEquals("https://app.example/login", shadowOf(tab(vm, vm.getBucket()).webView).getLastLoadedUrl());
    }
}
