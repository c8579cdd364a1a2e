/*
 * Each instance is built with one kind and the MainActivity, and handles one kind of result. Kind
 * 0 filters the file-chooser picks, falls back to activity.cameraUri and hands delivery to
 * FileChooserDeliveryJob. Kind 1 pairs activity.exportFile with the chosen content URI and hands
 * the copy to ExportSaveJob. Any other kind takes a Boolean and resumes the view model. cameraUri
 * and exportFile are cleared in the same call that reads them.
 */
package app.callbacks;

import activityresult.ActivityResult;
import activityresult.ActivityResultCallback;


import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.lifecycle.LifecycleOwnerKt;

import ir.melvator.app.MainActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.offline.HybridViewModel;

/** The host activity's [ActivityResult] handler, selected by [kind]:
 *  0 delivers the web file-chooser result (picked URIs or the captured
 *  camera photo), 1 copies a pending export file to the chosen location,
 *  any other kind receives a boolean result and resumes the view model. */
public final class MainActivityResultHandler implements ActivityResultCallback {
    /**
     * Fixed at construction; only 0 and 1 have their own branch, and every other value casts the
     * result to Boolean.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        final MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // Read once and used twice: it decides whether parsing runs and whether the camera
                // fallback applies.
                int resultCode = result.resultCode;
                // -1 is Activity.RESULT_OK. Any other result code leaves uris null, which sends a
                // null answer to the page below.
                Uri[] uris = resultCode == -1 ? WebChromeClient.FileChooserParams.parseResult(resultCode, result.data) : null;
                if (uris != null) {
                    // Keep only content:// URIs.
                    ArrayList contentUris = new ArrayList();
                    // Non-content URIs are dropped. If every URI is dropped, uris becomes an empty
                    // array, not null, so the camera fallback is skipped and an empty selection is
                    // delivered.
                    for (Uri uri : uris) {
                        if (Intrinsics.areEqual(uri.getScheme(), "content")) contentUris.add(uri);
                    }
                    uris = (Uri[]) contentUris.toArray(new Uri[0]);
                }
                // Example: an OK result with no data parses to null, so the stored camera photo
                // becomes the single URI; a canceled result with a stored photo still answers
                // null.
                Uri uri = activity.cameraUri;
                // The captured photo is used only when the chooser returned no parsable URIs and
                // the result was OK.
                if (uris == null && resultCode == -1 && uri != null) uris = new Uri[]{uri};
                ValueCallback<Uri[]> callback = activity.getViewModel().fileCallback;
                // Cleared on every result so a later chooser cannot pick up an old photo.
                activity.cameraUri = null;
                if (uris != null && callback != null) {
                    // Launched in the activity's lifecycle scope; the job answers and clears
                    // fileCallback itself once the copy ends.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileChooserDeliveryJob(activity, callback, uris, null));
                } else {
                    // The web page's callback must always be answered. On a cancel or an empty
                    // result it gets null, and the stored callback is dropped so the next chooser
                    // can register one.
                    if (callback != null) callback.onReceiveValue(null);
                    activity.getViewModel().fileCallback = null;
                }
                return;
            }
            case 1: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // The pending export file is taken and cleared before anything else, so a repeated
                // result cannot use it twice.
                File source = activity.exportFile;
                activity.exportFile = null;
                Intent intent = result.data;
                Uri uri = intent == null ? null : intent.getData();
                if (!Intrinsics.areEqual(uri == null ? null : uri.getScheme(), "content")) uri = null;
                // Example: OK with a pending file and a content URI starts the copy; a canceled
                // result (code 0) with a pending file deletes it; with no pending file nothing
                // happens.
                if (result.resultCode == -1 && source != null && uri != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportSaveJob(uri, activity, source, null));
                } else if (source != null) {
                    // On a cancel, a missing destination or a non-OK result, the source file is
                    // deleted here.
                    source.delete();
                }
                return;
            }
            default: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                HybridViewModel viewModel = activity.getViewModel();
                // The view model resumes for either Boolean value.
                viewModel.onResumed();
                return;
            }
        }
    }
}
