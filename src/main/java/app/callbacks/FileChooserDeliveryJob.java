/*
 * Coroutine body that MainActivityResultHandler kind 0 launches when the chooser produced a URI
 * array and a page callback was pending. It suspends while UploadFilesTask copies the URIs on the
 * IO dispatcher, then, on the launching context, answers the callback it captured. A copy that
 * throws becomes a Result.Failure instead of escaping, so the failure branch below still runs.
 */
package app.callbacks;

import android.net.Uri;
import android.webkit.ValueCallback;

import app.offline.HybridViewModel;

import ir.melvator.app.MainActivity;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Hands the picked files to the page: UploadFilesTask copies them on the IO dispatcher, then the
 * page's callback gets the copies, or null when the copy failed (with a message). The callback is
 * answered only while it is still the pending one, so it is never answered twice.
 */
public final class FileChooserDeliveryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 on the first run and 1 after the copy suspended; any other value means resume came without
     * invoke.
     */
    public int label;
    public final MainActivity activity;
    public final ValueCallback<Uri[]> callback;
    public final Uri[] uris;

    public FileChooserDeliveryJob(MainActivity activity, ValueCallback<Uri[]> callback, Uri[] uris, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.callback = callback;
        this.uris = uris;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FileChooserDeliveryJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new FileChooserDeliveryJob(activity, callback, uris, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // The Result.Failure UploadFilesTask returns comes out of withContext as its failure:
                // thrown here, or handed to case 1 as the Result.Failure itself.
                try {
                    result = BuildersKt.withContext(Dispatchers.getIO(), new UploadFilesTask(uris, activity, null), this);
                } catch (Throwable failure) {
                    result = ResultKt.createFailure(failure);
                }
                // A suspended copy returns here, and the body resumes later in case 1 with the
                // copy's outcome as result.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                break;
            case 1:
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        HybridViewModel viewModel = activity.getViewModel();
        // Identity check against the view model's current callback: if it was already answered and
        // cleared, or a newer chooser replaced it, this outcome is dropped without a message.
        if (viewModel.fileCallback == callback) {
            boolean failed = result instanceof Result.Failure;
            // On success the page receives the Uri[] that UploadFilesTask returned, not the uris
            // this job was given.
            callback.onReceiveValue(failed ? null : (Uri[]) result);
            // Cleared after the answer so the next chooser can register its own callback.
            viewModel.fileCallback = null;
            if (failed) viewModel.showMessage("\u0627\u0646\u062a\u062e\u0627\u0628 \u0641\u0627\u06cc\u0644 \u0645\u0645\u06a9\u0646 \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646.");
        }
        return Unit.INSTANCE;
    }
}
