/*
 * Drives the page-to-shell export exchange. file.begin declares size, MIME type and filename and
 * creates a part file named after the transfer id under the cache's web-exports directory.
 * file.chunk messages append base64 bytes, and file.finish asks the user for a destination through
 * ACTION_CREATE_DOCUMENT. Every message carries its own request id plus the fixed transfer id, and
 * send waits for the file.response with that id. Once the save result arrives, the part file is
 * gone and its bytes are in the chosen document. The second test covers the refusals.
 */
package ir.melvator.app;

import static ir.melvator.app.FileRuns.await;
import static ir.melvator.app.FileRuns.response;
import static ir.melvator.app.ShellPage.json;
import static ir.melvator.app.ShellPage.launch;
import static ir.melvator.app.ShellPage.start;
import static ir.melvator.app.ShellPage.tab;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The page exports a file in chunks; the user picks where it goes. */
@RunWith(RobolectricTestRunner.class)
public class FileExportTest {
    /**
     * Sent with every message; it also names the part file, which lets the tests find it on disk.
     */
    private static final String TRANSFER = "0f8fad5b-d9cb-469f-a165-70867728950e";

    @After
    public void tearDown() {
        y2.f_2.clearInstancesForTest();
    }

    /** Sends one file.* message for the transfer and returns whether the shell answered ok. */
    private static boolean send(ShellPage page, String type, String id, JSONObject payload) {
        try {
            // put adds id and transfer to the caller's payload object itself before it is sent.
            page.send(type, payload.put("id", id).put("transfer", TRANSFER));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        // The answer comes back asynchronously, so the test polls until this id's response
        // appears; the second lookup below therefore cannot be null.
        await(() -> response(page, id) != null);
        return response(page, id).optBoolean("ok");
    }

    private static JSONObject chunk(byte[] bytes) {
        // NO_WRAP keeps the base64 text on a single line, with no line breaks inside the data
        // value.
        return json("data", Base64.encodeToString(bytes, Base64.NO_WRAP));
    }

    @Test
    public void aChunkedExportIsSavedWhereTheUserChose() {
        MainActivity activity = launch(start()).get();
        ShellPage page = ShellPage.ready(tab(activity.getViewModel(), "hub"));
        // The body is 26 bytes; the chunks below split it into 10 + 16, which matches the declared
        // size of 26.
        byte[] body = "week 12: algebra, physics\n".getBytes(UTF_8);

        assertTrue(send(page, "file.begin", "r1", json("size", body.length, "mime", "text/plain; charset=utf-8", "filename", "plan.txt")));
        File part = new File(activity.getCacheDir(), "web-exports/" + TRANSFER + ".part");
        assertTrue(part.exists());
        assertTrue(send(page, "file.chunk", "r2", chunk(java.util.Arrays.copyOf(body, 10))));
        assertTrue(send(page, "file.chunk", "r3", chunk(java.util.Arrays.copyOfRange(body, 10, body.length))));
        assertTrue(send(page, "file.finish", "r4", new JSONObject()));

        IntentForResult save = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.getAction());
        // The MIME type was declared as "text/plain; charset=utf-8", but the intent carries it
        // without the charset parameter.
        assertEquals("text/plain", save.intent.getType());
        assertEquals("plan.txt", save.intent.getStringExtra(Intent.EXTRA_TITLE));
        Uri chosen = Uri.parse("content://docs/document/7");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Writes to the chosen content URI land in saved, so the copied bytes can be compared
        // afterwards.
        shadowOf(activity.getContentResolver()).registerOutputStream(chosen, saved);
        shadowOf(activity).receiveResult(save.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        // The copy to the chosen document runs off the main thread; the part file disappearing
        // marks that it is done.
        await(() -> !part.exists());

        assertArrayEquals(body, saved.toByteArray());
    }

    @Test
    public void oversizedOrOutOfOrderTransfersAreRefused() {
        MainActivity activity = launch(start()).get();
        ShellPage page = ShellPage.ready(tab(activity.getViewModel(), "hub"));
        File part = new File(activity.getCacheDir(), "web-exports/" + TRANSFER + ".part");

        // 32 × 1024 × 1024 + 1 = 33,554,433 bytes, one past the limit, so begin is refused.
        assertFalse(send(page, "file.begin", "a", json("size", 32L * 1024 * 1024 + 1, "filename", "big.bin")));
        // No transfer is open after the refused begin, so a chunk has nothing to join.
        assertFalse(send(page, "file.chunk", "b", chunk(new byte[3])));

        // More bytes than declared drop the transfer and its part file.
        assertTrue(send(page, "file.begin", "c", json("size", 4, "filename", "a.bin")));
        // Five bytes into a transfer declared as 4 overflow it.
        assertFalse(send(page, "file.chunk", "d", chunk(new byte[5])));
        await(() -> !part.exists());
        // The overflow also clears the view model's pending transfer, not just the file.
        assertNull(activity.getViewModel().pendingTransfer);

        // Finishing before every declared byte has come is refused too.
        assertTrue(send(page, "file.begin", "e", json("size", 4, "filename", "a.bin")));
        assertFalse(send(page, "file.finish", "f", new JSONObject()));
        // No save dialog is started for the refused finish.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
