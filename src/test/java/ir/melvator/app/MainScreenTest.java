/*
 * Robolectric tests of the main screen's composed UI, read through UiNode text lookups after
 * launching MainActivity. Each test changes the HybridViewModel's state or LiveData directly and
 * idles the main looper. It then checks which labels show and whether the web page's AndroidView
 * node is present. Drawer presses are checked against the URL each tab's WebView last loaded and
 * the haptic feedback recorded on the compose view. setUp and tearDown wrap every test in Screen's
 * shared setup.
 */
package ir.melvator.app;

import static ir.melvator.app.Screen.press;
import static ir.melvator.app.Screen.shows;
import static ir.melvator.app.ShellPage.launch;
import static ir.melvator.app.ShellPage.start;
import static ir.melvator.app.ShellPage.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.HapticFeedbackConstants;

import app.AppServices;
import app.offline.HybridUiState;
import app.offline.HybridViewModel;
import app.session.OrbPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import runtime.UiNode;

/** The main screen's states, and the drawer's destinations. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() {
        Screen.setUp();
        Screen.guideSeen();
    }

    @After
    public void tearDown() {
        Screen.tearDown();
    }

    @Test
    public void showsThePageBetweenItsBarsThenLoadingAndErrorWithRetry() {
        HybridViewModel vm = launch(start()).get().getViewModel();
        UiNode root = UiNode.root();
        // The page is embedded as an AndroidView node, so finding one means the web page is on
        // screen.
        assertTrue(root.all().stream().anyMatch(node -> node.kind.equals("AndroidView")));
        assertTrue(shows("Example App") && shows("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a") && shows("\u0627\u0628\u0632\u0627\u0631\u0647\u0627"));
        // The same label is expected to show at the next step, but only once loading is set.
        assertFalse(shows("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc"));

        // Before the page has a URL, the loading state shows over it.
        vm.setShellState(HybridUiState.copy(vm.getShellState(), null, null, true, null, 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65531));
        vm.hasTabs.setValue(Boolean.FALSE);
        ShellPage.idle();
        assertTrue(shows("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc"));
        vm.hasTabs.setValue(Boolean.TRUE);

        // An error replaces the page; retry clears it and loads again.
        vm.setShellState(HybridUiState.copy(vm.getShellState(), null, null, false, "The page could not load", 0, 0, false, false, false, false, false, 0, 0, 0, null, null, 65523));
        ShellPage.idle();
        assertTrue(shows("The page could not load"));
        assertFalse(UiNode.root().all().stream().anyMatch(node -> node.kind.equals("AndroidView")));
        // The retry press clears the error in the state itself, not only on screen, and the error
        // text leaves the screen.
        press("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647");
        assertNull(vm.getShellState().error);
        assertFalse(shows("The page could not load"));
    }

    @Test
    public void theLockedAppShowsOnlyItsLockScreen() {
        HybridViewModel vm = launch(start()).get().getViewModel();
        // Setting busy directly is enough to show the lock screen, with no lifecycle step. The
        // settings label must then be hidden while the lock screen's two labels show.
        vm.busy.setValue(Boolean.TRUE);
        ShellPage.idle();
        assertTrue(shows("\u0648\u0631\u0648\u062f \u0628\u0627 \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a"));
        assertTrue(shows("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628"));
        assertFalse(shows("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a"));
    }

    @Test
    public void theDrawerOpensTheChosenDestinationWithHapticsWhenOn() {
        ActivityController<MainActivity> controller = launch(start());
        HybridViewModel vm = controller.get().getViewModel();
        for (String label : new String[]{"\u062e\u0627\u0646\u0647", "\u0628\u0631\u0646\u0627\u0645\u0647\u0654 \u0645\u0637\u0627\u0644\u0639\u0647",
                "\u0632\u0645\u0627\u0646 \u0645\u0637\u0627\u0644\u0639\u0647", "\u0627\u0628\u0632\u0627\u0631\u0647\u0627", "\u0645\u0634\u0627\u0648\u0631 \u0645\u0646"}) {
            // Passing the label as the message makes a failure name the destination that is
            // missing.
            assertTrue(label, shows(label));
        }
        setHaptics(true);
        press("\u0627\u0628\u0632\u0627\u0631\u0647\u0627");
        // The tools destination loads in the "hub" tab while the consultant one below loads in
        // "workspace", so each destination is tied to its own tab.
        assertEquals("https://app.example/tools", shadowOf(tab(vm, "hub").webView).getLastLoadedUrl());
        assertEquals(HapticFeedbackConstants.LONG_PRESS, shadowOf(Screen.composeView(controller.get())).lastHapticFeedbackPerformed());

        setHaptics(false);
        // With haptics off, a CONTEXT_CLICK is performed by hand first; it is still the last
        // feedback after the press, which shows the press added none.
        Screen.composeView(controller.get()).performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
        press("\u0645\u0634\u0627\u0648\u0631 \u0645\u0646");
        assertEquals("https://app.example/my-consultant", shadowOf(tab(vm, "workspace").webView).getLastLoadedUrl());
        assertEquals(HapticFeedbackConstants.CONTEXT_CLICK, shadowOf(Screen.composeView(controller.get())).lastHapticFeedbackPerformed());
    }

    /**
     * Replaces the whole orbSettings flow with a new MutableStateFlow holding a copy of the
     * current preferences, with only the last field changed. Reads of
     * AppServices.preferences.orbSettings from here on see the new value.
     */
    private static void setHaptics(boolean on) {
        OrbPreferences orb = AppServices.preferences.orbSettings.getValue();
        AppServices.preferences.orbSettings = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(
                new OrbPreferences(orb.singleTap, orb.doubleTap, orb.hold, orb.smartMode, on));
    }
}
