/*
 * Helpers that look for text in the UiNode tree and press it, clear leftover compositions, and
 * mark the guide as seen so test screens start plain.
 */
package ir.melvator.app;

import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import app.shell.HybridShellScreens;

import runtime.UiNode;

/** What the Compose screen shows (the stand-in's UiNode tree), and pressing its controls by text. */
final class Screen {
    private Screen() {
    }

    static boolean shows(String text) {
        UiNode root = UiNode.root();
        // Returns false rather than throwing when no tree exists yet, so callers can assert that
        // something is gone.
        return root != null && root.find(text) != null;
    }

    static void press(String text) {
        UiNode node = UiNode.root().find(text);
        // A missing node fails with the text it looked for instead of a NullPointerException on
        // click.
        assertNotNull("nothing shows " + text, node);
        node.click();
        // Idling after the click lets the work the click posts finish before the caller's next
        // check.
        ShellPage.idle();
    }

    /** Compositions other tests left live would answer for the screen: they go first. */
    static void setUp() {
        P.o_2.disposeAll();
    }

    /** Marks the guided tour as seen, so it does not start over the screen a test looks at. */
    static void guideSeen() {
        // commit() writes synchronously, so the flag is stored before a later launch reads the
        // preferences.
        ShellPage.context().getSharedPreferences("hybrid_shell_v3", 0).edit().putBoolean(HybridShellScreens.GUIDE_SEEN, true).commit();
    }

    static ViewGroup composeView(MainActivity activity) {
        // Assumes the activity's content view holds the compose view as its first child; any other
        // layout fails the cast.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void tearDown() {
        P.o_2.disposeAll();
        y2.f_2.clearInstancesForTest();
    }
}
