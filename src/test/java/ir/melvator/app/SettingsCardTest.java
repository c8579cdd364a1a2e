/*
 * Checks that each row of the settings card does its job and closes the card. Every test builds a
 * fresh activity over a cleared screen with the guide marked seen. It opens the card through the
 * SETTINGS label and presses a row by its text. Then it checks the row's effect on a tab's last
 * loaded URL, the shell state or the started intent. Label constants and row texts are matched
 * against what the UiNode tree shows.
 */
package ir.melvator.app;

import static ir.melvator.app.Screen.press;
import static ir.melvator.app.Screen.shows;
import static ir.melvator.app.ShellPage.launch;
import static ir.melvator.app.ShellPage.start;
import static ir.melvator.app.ShellPage.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import app.offline.HybridViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The settings card's rows do what they say, and each closes the card. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCardTest {
    /**
     * Pressing SETTINGS opens the card, and CARD_TITLE being on screen is how the tests tell the
     * card is open.
     */
    private static final String SETTINGS = "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a";
    private static final String CARD_TITLE = "\u0647\u0645\u0631\u0627\u0647 \u0647\u0648\u0634\u0645\u0646\u062f \u062a\u0648";

    private ActivityController<MainActivity> controller;
    private HybridViewModel vm;

    @Before
    public void setUp() {
        // The screen is cleared and the guide marked seen before launch, so the card is the only
        // thing the presses can reach.
        Screen.setUp();
        Screen.guideSeen();
        controller = launch(start());
        vm = controller.get().getViewModel();
    }

    @After
    public void tearDown() {
        Screen.tearDown();
    }

    /** Opens the card, presses the row and checks that the card closed. */
    private void row(String label) {
        // Every row goes through the same steps: open the card, confirm it opened, press the row,
        // then confirm the title is gone; the label is the failure message.
        press(SETTINGS);
        assertTrue(shows(CARD_TITLE));
        press(label);
        assertFalse(label, shows(CARD_TITLE));
    }

    private String url(String tab) {
        // Reads the URL a given tab's WebView last loaded, so a row's effect shows up in the tab
        // it routed to, workspace or hub.
        return shadowOf(tab(vm, tab).webView).getLastLoadedUrl();
    }

    @Test
    public void rowsOpenTheirPagesAndCloseTheCard() {
        // Each row is followed by the route it must load and the tab it must load it in; the
        // feature-guide row goes to the hub, the other page rows to the workspace.
        row("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
        assertEquals("https://app.example/profile", url("workspace"));
        row("\u0647\u0645\u0647\u0654 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a");
        assertEquals("https://app.example/guide/features", url("hub"));
        row("\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0645 \u0648 \u0631\u0646\u06af\u200c\u0647\u0627");
        assertEquals("https://app.example/profile/theme", url("workspace"));
        row("\u06af\u0641\u062a\u200c\u0648\u06af\u0648 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc");
        assertEquals("https://app.example/support", url("workspace"));
        // Signed out: sign in opens the login page, and so does the floating timer.
        row("\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628");
        assertEquals("https://app.example/login", url("workspace"));
        // The shell is sent back to the root route before the next row, so that row's login load
        // is checked starting from the hub.
        vm.navigate("/");
        ShellPage.idle();
        row("\u0641\u0639\u0627\u0644\u200c\u06a9\u0631\u062f\u0646 \u06a9\u0631\u0646\u0648\u0645\u062a\u0631 \u0634\u0646\u0627\u0648\u0631");
        assertEquals("https://app.example/login", url("workspace"));
        // The offline timer opens its card over the shell.
        row("\u06a9\u0631\u0646\u0648\u0645\u062a\u0631 \u0622\u0641\u0644\u0627\u06cc\u0646 \u0634\u062e\u0635\u06cc");
        // This row only changes the shell's loading flag; no tab URL is checked for it.
        assertTrue((Boolean) vm.loading.getValue());
    }

    @Test
    public void rowsActOnTheAppAndCloseTheCard() {
        // The permission is granted first, so the test-notification row's outcome is the notice
        // compared here word for word.
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        row("\u0646\u0645\u0627\u06cc\u0634 \u0627\u0639\u0644\u0627\u0646 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc");
        assertEquals("\u0627\u0639\u0644\u0627\u0646 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0647\u0645\u06cc\u0646 \u06af\u0648\u0634\u06cc \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0634\u062f.",
                vm.getShellState().notice);

        row("\u0628\u0647\u200c\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0628\u0631\u0646\u0627\u0645\u0647");
        // The update row leaves the app: the next started activity must be a plain VIEW intent for
        // the download page.
        Intent browser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://studyapp.example/download", browser.getDataString());

        // Dark/light sends the other mode to the page and leaves the card open.
        ShellPage page = ShellPage.ready(tab(vm, "hub"));
        press(SETTINGS);
        press("\u0631\u0641\u062a\u0646 \u0628\u0647 \u062d\u0627\u0644\u062a \u0631\u0648\u0634\u0646");
        // The page is sent light, the opposite of the current mode; unlike the rows checked
        // through row(), the card stays open.
        assertEquals("light", page.lastEvent("appearance.mode").optString("mode"));
        assertTrue(shows(CARD_TITLE));

        // The widgets page lists the widgets; pinning one closes the card.
        press("\u0627\u0641\u0632\u0648\u062f\u0646 \u0648\u06cc\u062c\u062a \u0628\u0647 \u0635\u0641\u062d\u0647\u0654 \u0627\u0635\u0644\u06cc \u06af\u0648\u0634\u06cc");
        // Pressing the widgets row must show the widgets page's heading before a widget is pinned
        // from it.
        assertTrue(shows("\u0648\u06cc\u062c\u062a \u0686\u06cc\u0633\u062a\u061f"));
        press("\u0627\u0641\u0632\u0648\u062f\u0646 \u0648\u06cc\u062c\u062a \u062a\u0642\u0648\u06cc\u0645");
        assertFalse(shows(CARD_TITLE));

        // For this last row the test only checks that the card closes.
        row("\u0628\u0633\u062a\u0646");
    }
}
