/*
 * Calls the hub WebView's onShowFileChooser with hand-built FileChooserParams and a callback that
 * records every answer, then feeds results back through receiveResult and checks what the page
 * receives. With capture on and an image type, the shell starts the camera with an output URI from
 * the app's FileProvider. Otherwise it starts a chooser around ACTION_OPEN_DOCUMENT with the
 * camera as an initial intent. Picks reach the page as copies under web-uploads. A cancel,
 * seventeen files or a file over 32 MiB all give the callback null, and the view model's
 * fileCallback is cleared after an answer.
 */
package ir.melvator.app;

import static ir.melvator.app.FileRuns.await;
import static ir.melvator.app.ShellPage.launch;
import static ir.melvator.app.ShellPage.start;
import static ir.melvator.app.ShellPage.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import app.offline.HybridViewModel;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** A page's file input opens the chooser or the camera; the picks reach the page as copies. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileChooserParams.class)
public class FileUploadTest {
    /**
     * Holds one entry per callback call, in order; a null entry means the page was handed nothing.
     */
    private final List<Uri[]> answers = new ArrayList<>();
    /**
     * Each onReceiveValue call appends its array, null included, to answers.
     */
    private final ValueCallback<Uri[]> callback = answers::add;

    @After
    public void tearDown() throws Exception {
        y2.f_2.clearInstancesForTest();
        // FileProvider keeps each authority's roots in a static cache; every test has its own data dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Only mode, accept types and capture vary here; the title, filename hint and createIntent all
     * return null. MODE_OPEN_MULTIPLE lets the shell return several files.
     */
    private static WebChromeClient.FileChooserParams params(boolean capture, String... types) {
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN_MULTIPLE; }
            @Override public String[] getAcceptTypes() { return types; }
            @Override public boolean isCaptureEnabled() { return capture; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
    }

    private static MainActivity readyShell() {
        MainActivity activity = launch(start()).get();
        ShellPage.ready(tab(activity.getViewModel(), "hub"));
        return activity;
    }

    /**
     * A true return means the shell kept the callback; the intent it then started for result is
     * what the test answers.
     */
    private IntentForResult choose(MainActivity activity, WebChromeClient.FileChooserParams params) {
        WebView web = tab(activity.getViewModel(), "hub").webView;
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, params));
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void aCameraPhotoIsCopiedToUploadsAndHandedToThePage() throws Exception {
        MainActivity activity = readyShell();
        IntentForResult camera = choose(activity, params(true, "image/*"));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        // The output URI belongs to the app's own FileProvider authority, so the test can write
        // the photo through the resolver.
        assertEquals("ir.melvator.app.files", photo.getAuthority());

        // The camera app writes the photo and answers OK without data.
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        ContentResolver resolver = activity.getContentResolver();
        try (OutputStream out = resolver.openOutputStream(photo)) {
            out.write(jpeg);
        }
        // With null data, the shell has to fall back to the EXTRA_OUTPUT URI it handed the camera.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The copy runs off the main thread, so the test polls until the callback has answered.
        await(() -> !answers.isEmpty());

        Uri[] uploads = answers.get(0);
        assertEquals(1, uploads.length);
        assertEquals("web-uploads", uploads[0].getPathSegments().get(0));
        // The copy keeps the photo's file name but moves it under the web-uploads path.
        assertEquals(photo.getLastPathSegment(), uploads[0].getLastPathSegment());
        try (InputStream in = resolver.openInputStream(uploads[0])) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }
        // fileCallback is cleared once answered, so the next chooser can take a new one.
        assertNull(activity.getViewModel().fileCallback);
    }

    @Test
    public void aCancelledTooManyOrTooLargePickHandsBackNothing() {
        MainActivity activity = readyShell();
        HybridViewModel vm = activity.getViewModel();

        // Documents: the picker takes the accepted types, and the camera is offered beside it.
        IntentForResult chooser = choose(activity, params(false, "application/pdf", "image/png"));
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertArrayEquals(new String[]{"application/pdf", "image/png"}, pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        // Initial intents are present, which is how the camera is offered beside the picker.
        assertNotNull(chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS, Intent.class));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        // A cancel is answered without background work, so idling the main looper is enough, with
        // no await.
        ShellPage.idle();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        assertNull(vm.fileCallback);

        // Seventeen readable files are one too many.
        vm.showMessage(null);
        chooser = choose(activity, params(false, "*/*"));
        // newRawUri holds docs/1, and the loop adds docs/2 to docs/17, making 17 items.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://docs/1"));
        for (int i = 2; i <= 17; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("content://docs/" + i)));
        }
        for (int i = 1; i <= 17; i++) {
            // Every URI gets a one-byte stream, so each file is readable and only the count can
            // cause the refusal.
            shadowOf(activity.getContentResolver()).registerInputStream(Uri.parse("content://docs/" + i), new ByteArrayInputStream(new byte[]{(byte) i}));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, picked);
        await(() -> answers.size() == 2);
        assertNull(answers.get(1));
        assertNotNull(vm.getShellState().notice);

        // A file over 32 MiB is refused.
        Uri big = Uri.parse("content://docs/big");
        // Reports 33,554,433 bytes without allocating them: both read methods count left down, and
        // the bulk read returns min(len, left) until it reaches 0, then -1.
        shadowOf(activity.getContentResolver()).registerInputStream(big, new InputStream() {
            long left = 32L * 1024 * 1024 + 1;
            @Override public int read() {
                return left-- > 0 ? 0 : -1;
            }
            @Override public int read(byte[] b, int off, int len) {
                if (left <= 0) return -1;
                int n = (int) Math.min(len, left);
                left -= n;
                return n;
            }
        });
        chooser = choose(activity, params(false, "*/*"));
        // A single pick arrives through setData rather than ClipData.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(big));
        await(() -> answers.size() == 3);
        assertNull(answers.get(2));
    }
}
