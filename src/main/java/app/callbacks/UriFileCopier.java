/*
 * Coroutine body that copies a File into a content URI through the activity's ContentResolver and
 * yields true when the copy finished and false otherwise. create builds a fresh instance bound to
 * the given scope and continuation, and invoke runs that instance's invokeSuspend with Unit.
 * invokeSuspend has no suspension point: it streams the file in 8192-byte chunks, and any
 * exception from opening, reading, writing or closing becomes false instead of propagating.
 */
package app.callbacks;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.Uri;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import ir.melvator.app.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function2;

/** Copies a local file into a content URI opened for writing and reports
 *  whether the copy succeeded. */
public final class UriFileCopier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity context;
    public final Uri destination;
    public final File source;
    /**
     * Set by create from the first argument of invoke.
     */
    public Object scope;

    public UriFileCopier(Uri uri, MainActivity mainActivity, File file, Continuation continuation) {
        super(2, continuation);
        this.context = mainActivity;
        this.destination = uri;
        this.source = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UriFileCopier copier = (UriFileCopier) create((CoroutineScope) obj, (Continuation) obj2);
        return copier.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UriFileCopier copier = new UriFileCopier(this.destination, this.context, this.source, continuation);
        copier.scope = obj;
        return copier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine is resumed with a failed Result, before any stream is opened.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Context context = this.context;
        Uri destination = this.destination;
        File filesource = this.source;
        Object res;
        try {
            // Mode "wt" opens the destination for writing with truncation. It is opened before the
            // source, so it has already been opened even when the source file cannot be read. A
            // null stream throws and ends as false.
            OutputStream output = context.getContentResolver().openOutputStream(destination, "wt");
            if (output == null) throw new IllegalStateException("No destination");
            long j_c;
            try {
                FileInputStream inputfiles = new FileInputStream(filesource);
                try {
                    // A 20000-byte file is read as 8192, 8192 and then 3616 bytes, after which
                    // read returns -1 and j_c is 20000.
                    byte[] bArr2 = new byte[8192];
                    int i_c2 = inputfiles.read(bArr2);
                    j_c = 0L;
                    while (i_c2 >= 0) {
                        output.write(bArr2, 0, i_c2);
                        j_c += i_c2;
                        i_c2 = inputfiles.read(bArr2);
                    }
                } catch (Throwable th) {
                    // closeFinally closes the input and attaches any close exception as suppressed
                    // to th. The rethrow then reaches the outer catch, which closes the output the
                    // same way.
                    CloseableKt.closeFinally(inputfiles, th);
                    throw th;
                }
                inputfiles.close();
            } catch (Throwable th) {
                CloseableKt.closeFinally(output, th);
                throw th;
            }
            output.close();
            // The byte count only serves to mark success; the caller gets true, not the count.
            res = Long.valueOf(j_c);
        } catch (Throwable th) {
            res = ResultKt.createFailure(th);
        }
        return !(res instanceof Result.Failure);
    }
}
