/*
 * Runs as a coroutine body that copies picked content URIs into the app cache. invoke builds a
 * fresh copy through create, which carries over the URIs and activity and stores the scope, and
 * then runs invokeSuspend. invokeSuspend never suspends and does all its work in one pass. It
 * checks the URI count, sweeps old upload folders, then reads each URI's display name, cleans it,
 * streams the content into a new UUID-named folder and maps the copy to a FileProvider URI. Any
 * throwable is turned into a failure value instead of being thrown.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import ir.melvator.app.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Copies each picked content URI into its own folder under the cache and returns FileProvider URIs
 * for the copies, or the failure as a Result.Failure.
 */
public final class UploadFilesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;
    public final Uri[] uris;
    public final MainActivity activity;

    public UploadFilesTask(Uri[] uriArr, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.uris = uriArr;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object type) {
        // The receiving instance is only a template; each call runs on a new instance so that its
        // scope is kept per call.
        return ((UploadFilesTask) create((CoroutineScope) coroutineScope, (Continuation) type))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        UploadFilesTask task = new UploadFilesTask(uris, activity, continuation);
        task.scope = coroutineScope;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // If the value passed on resumption is a failure, its exception is rethrown here before
        // any file work starts.
        ResultKt.throwOnFailure(object);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Uri[] uriArr = uris;
        Context context = activity;
        Object outcome;
        try {
            // More than 16 URIs fails the whole call. Like every throwable here, it is caught
            // below and returned as a Result.Failure.
            if (uriArr.length > 16) throw new IllegalArgumentException("Failed requirement.");

            // All calls share one cache folder; listFiles returns null when the path cannot be
            // listed, and the sweep below is then skipped.
            File file = new File(context.getCacheDir(), "web-uploads");
            file.mkdirs();
            File[] fileArr = file.listFiles();

            // Removes upload folders older than a day
            if (fileArr != null) {
                ArrayList<File> arrayList = new ArrayList<>();
                for (File file2 : fileArr) {
                    if (file2.isDirectory()) {
                        // The pattern accepts exactly 36 lowercase hex digits and hyphens, which
                        // is the shape of UUID.randomUUID().toString() used below, so only folders
                        // of this kind are swept.
                        Pattern pattern = Pattern.compile("[0-9a-f-]{36}");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                        String name = file2.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");

                        if (pattern.matcher(name).matches()) {
                            String canonicalPath = file2.getCanonicalPath();
                            Intrinsics.checkNotNullExpressionValue(canonicalPath, "getCanonicalPath(...)");
                            // Comparing canonical paths with a trailing separator skips any entry
                            // that resolves outside the upload folder, such as a link to another
                            // directory.
                            if (StringsKt.startsWith(canonicalPath, file.getCanonicalPath() + File.separator, false))
                                if (System.currentTimeMillis() - file2.lastModified() > 86400000L) arrayList.add(file2);
                        }
                    }
                }

                for (File file3 : arrayList) {
                    Intrinsics.checkNotNull(file3);

                    // walkBottomUp visits children before their parent, so each directory is
                    // already empty when its own delete runs; a failed delete does not stop the
                    // loop.
                    Iterator iterator = FilesKt.walkBottomUp(file3).iterator();
                    boolean deleted = true;
                    while (iterator.hasNext()) {
                        File file4 = (File) iterator.next();
                        deleted = (file4.delete() || !file4.exists()) && deleted;
                    }
                }
            }

            ArrayList<Uri> arrayList2 = new ArrayList<>(uriArr.length);
            for (Uri uri : uriArr) {
                String s2 = null;
                Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"},
                        null, null, null);
                if (cursor != null) {
                    String displayName;
                    try {
                        // The cursor is closed whether or not reading the first row throws, and a
                        // cursor with no rows gives a null name.
                        displayName = cursor.moveToFirst() ? cursor.getString(0) : null;
                    } catch (Throwable throwable) {
                        CloseableKt.closeFinally(cursor, throwable);
                        throw throwable;
                    }
                    cursor.close();

                    if (displayName != null) {
                        // Backslash, slash, colon, *, ?, double quote, <, >, | and control
                        // characters become underscores, so "a/b:c.txt" becomes "a_b_c.txt" and
                        // the name cannot reach outside its folder.
                        Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");

                        String sanitized = pattern.matcher(displayName).replaceAll("_");
                        Intrinsics.checkNotNullExpressionValue(sanitized, "replaceAll(...)");
                        // The name is cut to 140 characters after cleaning; a name that is blank
                        // after this falls back to the default below.
                        String shortened = StringsKt.take(sanitized, 140);
                        if (!StringsKt.isBlank(shortened)) {
                            s2 = shortened;
                        }
                    }
                }
                if (s2 == null) s2 = "ExampleApp-file";

                // Each URI gets its own random folder, so two picks with the same display name do
                // not overwrite each other.
                File file5 = new File(file, UUID.randomUUID().toString());
                file5.mkdirs();

                File file6 = new File(file5, s2);
                try {
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    // A null stream is raised as an exception so the catch below removes the empty
                    // folder.
                    if (inputStream == null) throw new IllegalStateException("Unreadable file");

                    try {
                        FileOutputStream outputStream = new FileOutputStream(file6);
                        try {
                            byte[] buffer = new byte[65536];
                            long copied = 0L;
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read < 0) break;

                                copied += read;
                                // Copies at most 32 MiB per file
                                if (copied > 33554432L) throw new IllegalArgumentException("Failed requirement.");
                                outputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable throwable) {
                            CloseableKt.closeFinally(outputStream, throwable);
                            throw throwable;
                        }
                        outputStream.close();
                    } catch (Throwable throwable) {
                        CloseableKt.closeFinally(inputStream, throwable);
                        throw throwable;
                    }
                    inputStream.close();
                    // getUriForFile throws IllegalArgumentException when no provider for this
                    // authority covers the file, and that exception also goes through the cleanup
                    // below.
                    Uri fileProviderUri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file6);
                    arrayList2.add(fileProviderUri);
                } catch (Exception exception) {
                    // Only this URI's partial file and its folder are removed; copies already made
                    // for earlier URIs stay on disk until the day-old sweep.
                    file6.delete();
                    file5.delete();
                    throw exception;
                }
            }
            outcome = arrayList2.toArray(new Uri[0]);
        } catch (Throwable throwable) {
            outcome = ResultKt.createFailure(throwable);
        }
        return outcome;
    }
}
