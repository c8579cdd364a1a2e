/*
 * Helpers that wait for asynchronous shell answers. await alternates idling the main looper with
 * 10 ms sleeps for up to 500 rounds (about five seconds plus idle time) and then asserts the
 * condition. response scans the page's recorded events for a file.response whose payload id
 * matches.
 */
package ir.melvator.app;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** Runs the main looper until work handed to the IO dispatcher has come back. */
final class FileRuns {
    private FileRuns() {
    }

    static void await(BooleanSupplier done) {
        // The condition is checked before each round, so one that already holds returns without
        // idling.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShellPage.idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A condition still false after the last round fails the test here instead of letting it
        // continue.
        assertTrue(done.getAsBoolean());
    }

    /** The file.response the page got for its request id, or null. */
    static JSONObject response(ShellPage page, String id) {
        // The first matching event in recorded order wins, so a repeated id returns its earliest
        // answer.
        for (JSONObject event : page.events()) {
            JSONObject payload = event.optJSONObject("payload");
            if ("file.response".equals(event.optString("type")) && payload != null && id.equals(payload.optString("id"))) {
                return payload;
            }
        }
        return null;
    }
}
