/*
 * Callback that receives an export file, a suggested file name and a MIME type. It stores the file
 * on the activity and starts a CREATE_DOCUMENT request for an openable document of that type, with
 * the name as the suggested title.
 */
package app.callbacks;

import android.content.Intent;

import ir.melvator.app.MainActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Lets the user pick where a finished web export goes: the file waits in exportFile and a
 * create-document request is launched; MainActivityResultHandler kind 1 copies it when the result
 * arrives.
 */
public final class SaveExportAction implements Function3 {
    public final MainActivity activity;

    public SaveExportAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object file, Object filename, Object mime) {
        MainActivity activity = this.activity;
        // Set before the launch so the file is waiting when the result arrives; a second call
        // before then replaces the stored reference.
        activity.exportFile = (File) file;
        activity.exportLauncher.O(new Intent("android.intent.action.CREATE_DOCUMENT")
                .addCategory("android.intent.category.OPENABLE")
                .setType((String) mime)
                .putExtra("android.intent.extra.TITLE", (String) filename));
        return Unit.INSTANCE;
    }
}
