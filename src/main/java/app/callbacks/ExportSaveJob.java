/*
 * Coroutine body that MainActivityResultHandler kind 1 launches in the activity's lifecycle scope
 * once the user has chosen a destination. It suspends while UriFileCopier copies on the IO
 * dispatcher. Then, back on the launching context, it deletes the source and reports a failed
 * copy. label keeps its place across that suspension.
 */
package app.callbacks;

import android.net.Uri;

import ir.melvator.app.MainActivity;

import java.io.File;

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
 * Saves a finished web export to the location the user chose: UriFileCopier copies it on the IO
 * dispatcher, the temporary file is then deleted, and a failed copy shows a message.
 */
public final class ExportSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 on the first run; set to 1 before withContext, so the call that resumes it enters case 1
     * with the copy's result.
     */
    public int label;
    public final Uri destination;
    public final MainActivity activity;
    public final File source;

    public ExportSaveJob(Uri uri, MainActivity mainActivity, File file, Continuation continuation) {
        super(2, continuation);
        this.destination = uri;
        this.activity = mainActivity;
        this.source = file;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExportSaveJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ExportSaveJob(destination, activity, source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new UriFileCopier(destination, activity, source, null), this);
                // When the copy suspends, the marker is passed up and this method returns at once;
                // it runs again later with label 1.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached only when the copy returned a result, and the temporary file is then deleted
        // whether that result is true or false.
        source.delete();
        // UriFileCopier's result is read as a Boolean: false shows the message, true finishes
        // silently.
        if (!((Boolean) result)) activity.getViewModel().showMessage("ذخیرهٔ فایل کامل نشد؛ دوباره تلاش کن.");
        return Unit.INSTANCE;
    }
}
