/*
 * Launches the shell and drives its guided tour with Screen's press and shows helpers. After each
 * step the main looper is advanced by one simulated second so delayed work finishes. The tour's
 * seen flag is read from the hybrid_shell_v3 preferences under HybridShellScreens.GUIDE_SEEN:
 * skipping or finishing sets it, and replaying from settings clears it. Screen.setUp and
 * Screen.tearDown bracket every test.
 */
package ir.melvator.app;

import static ir.melvator.app.Screen.press;
import static ir.melvator.app.Screen.shows;
import static ir.melvator.app.ShellPage.launch;
import static ir.melvator.app.ShellPage.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.shell.HybridShellScreens;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guided tour on first launch, its steps, and replaying it from the settings card. */
@RunWith(RobolectricTestRunner.class)
public class GuideTourTest {
    /**
     * Label texts that press and shows match exactly as rendered.
     */
    private static final String NEXT = "\u0628\u0639\u062f\u06cc";
    private static final String BACK = "\u0642\u0628\u0644\u06cc";
    private static final String SKIP = "\u0631\u062f \u06a9\u0631\u062f\u0646";
    private static final String CARD_TITLE = "\u0647\u0645\u0631\u0627\u0647 \u0647\u0648\u0634\u0645\u0646\u062f \u062a\u0648";

    @Before
    public void setUp() {
        Screen.setUp();
    }

    @After
    public void tearDown() {
        Screen.tearDown();
    }

    private static void settle() {
        // idleFor also advances the clock, so work posted with a delay of up to one second runs,
        // which plain idle would leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Takes the n-th character of a seven-character string plus a fixed suffix, so n must be 1 to
     * 7; any other n throws StringIndexOutOfBoundsException.
     */
    private static String step(int n) {
        return "\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7".charAt(n - 1) + " \u0627\u0632 \u06f7";
    }

    private static boolean seen() {
        // Mode 0 is MODE_PRIVATE; a missing key reads as false, which is what a never-shown guide
        // gives.
        return ShellPage.context().getSharedPreferences("hybrid_shell_v3", 0).getBoolean(HybridShellScreens.GUIDE_SEEN, false);
    }

    @Test
    public void firstLaunchWalksThroughTheStepsAndSkippingStoresThatTheGuideWasSeen() {
        launch(start());
        settle();
        assertTrue(shows(step(1)) && shows("\u0646\u0648\u0627\u0631 \u067e\u0627\u06cc\u06cc\u0646"));
        press(NEXT);
        assertTrue(shows(step(2)) && shows("\u0638\u0627\u0647\u0631\u060c \u0648\u06cc\u062c\u062a\u200c\u0647\u0627\u060c \u06a9\u0631\u0646\u0648\u0645\u062a\u0631\u0647\u0627"));
        // The third step lives on the settings card, which opens under it.
        press(NEXT);
        settle();
        // Step 3 also shows the card's title, which proves the settings card opened with it.
        assertTrue(shows(step(3)) && shows("\u0638\u0627\u0647\u0631 \u0628\u0631\u0646\u0627\u0645\u0647") && shows(CARD_TITLE));
        press(BACK);
        settle();
        assertTrue(shows(step(2)));
        // Going back from step 3 closes the card again.
        assertFalse(shows(CARD_TITLE));
        press(SKIP);
        settle();
        assertFalse(shows(step(2)));
        assertTrue(seen());

        // A seen guide does not start again.
        P.o_2.disposeAll();
        launch(start());
        settle();
        assertFalse(shows(step(1)));
    }

    @Test
    public void finishingTheLastStepEndsTheTourAndReplayStartsItOver() {
        launch(start());
        settle();
        // Six NEXT presses move from step 1 to step 7, settling after each one.
        for (int n = 1; n < 7; n++) {
            press(NEXT);
            settle();
        }
        assertTrue(shows(step(7)) && shows("\u062d\u0633\u0627\u0628\u062a \u0631\u0627 \u0628\u0627 \u0627\u062b\u0631 \u0627\u0646\u06af\u0634\u062a \u0642\u0641\u0644 \u06a9\u0646"));
        press("\u067e\u0627\u06cc\u0627\u0646 \u0631\u0627\u0647\u0646\u0645\u0627");
        settle();
        assertFalse(shows(step(7)));
        assertFalse(shows(CARD_TITLE));
        assertTrue(seen());

        press("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a");
        press("\u0646\u0645\u0627\u06cc\u0634 \u062f\u0648\u0628\u0627\u0631\u0647\u0654 \u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647");
        settle();
        assertTrue(shows(step(1)));
        // Replaying clears the stored flag as well as restarting at step 1.
        assertFalse(seen());
    }
}
