/*
 * Creates the single sessions table when the database file is first made; SQLiteOpenHelper calls
 * onCreate only then and onUpgrade only when a higher version is requested.
 */
package app.offline;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens offline_study_v1.db. One table, one row per session: SessionRepository stores the whole
 * record as JSON in "state" and keeps owner, finished (1 or 0) and created beside it for its
 * queries.
 */
public final class OfflineStudyDatabaseHelper extends SQLiteOpenHelper {
    public OfflineStudyDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // id is the primary key, so a second plain insert with the same session id fails, and
        // every column rejects null.
        db.execSQL("CREATE TABLE sessions (id TEXT PRIMARY KEY NOT NULL, owner TEXT NOT NULL, finished INTEGER NOT NULL, created INTEGER NOT NULL, state TEXT NOT NULL)");
    }

    // Version 1 is the only schema.
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
