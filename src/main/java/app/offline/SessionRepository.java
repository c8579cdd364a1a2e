/*
 * Stores offline study sessions in one SQLite table. Each row holds id, owner, finished and
 * created columns used for lookup, plus the whole record serialised as JSON in the state column.
 * All instances share one database helper through a double-checked static field. The static lock
 * serialises transactional work and owner-checked reads. createSession runs its work through
 * runInTransaction, which after each completed task bumps a shared counter and asks the
 * home-screen widgets to refresh. Reads are scoped to the owner stored by the web shell, and
 * parseSession rebuilds records from the stored JSON.
 */
package app.offline;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.provider.Settings;

import ir.melvator.app.widgets.PersonalTimerWidgetProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionRepository {
   public static final Object lock = new Object();
   /**
    * Incremented once after each runInTransaction task that returns without throwing, even if the
    * task changed nothing. Collectors of syncCounterFlow therefore see every completed
    * transaction.
    */
   public static final kotlinx.coroutines.flow.MutableStateFlow syncCounter = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0L);
   public static final kotlinx.coroutines.flow.StateFlow syncCounterFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(syncCounter);
   /**
    * volatile, so the unlocked first read in the constructor sees a fully constructed helper that
    * another thread published.
    */
   public static volatile OfflineStudyDatabaseHelper sharedDatabase;
   public final Context appContext;
   public final OfflineStudyDatabaseHelper database;

   public SessionRepository(Context context) {
      this.appContext = context.getApplicationContext();
      OfflineStudyDatabaseHelper helper = sharedDatabase;
      if (helper == null) {
         synchronized (lock) {
            // Read again under the lock, so two threads that both passed the first null check
            // still create only one helper.
            helper = sharedDatabase;
            if (helper == null) {
               helper = new OfflineStudyDatabaseHelper(this.appContext, "offline_study_v1.db", null, 1);
               sharedDatabase = helper;
            }
         }
      }
      this.database = helper;
   }

   public final OfflineClock currentClockSnapshot() {
      return new OfflineClock(System.currentTimeMillis(), SystemClock.elapsedRealtime(),
            Settings.Global.getInt(this.appContext.getContentResolver(), "boot_count", 0));
   }

   // Returns the stored web owner only when it is a valid UUID.
   public final String getWebOwner() {
      SharedPreferences preferences = this.appContext.getSharedPreferences("hybrid_shell_v3", 0);
      String webOwner = null;
      String stored = preferences.getString("web_owner", null);
      if (stored != null) {
         Object parsed;
         try {
            parsed = UUID.fromString(stored);
         } catch (Throwable e) {
            parsed = kotlin.ResultKt.createFailure(e);
         }
         // A string that is not a UUID, for example "abc", makes fromString throw. The resulting
         // Failure leaves webOwner null, and a missing key gives null as well.
         if (!(parsed instanceof kotlin.Result.Failure)) {
            webOwner = stored;
         }
      }
      return webOwner;
   }

   public final void saveSession(OfflineStudyRecord record) {
      try {
         ContentValues values = new ContentValues();
         values.put("id", record.id);
         String owner = record.owner;
         values.put("owner", owner);
         // finished is stored as 0 or 1 in its column, so querySessions can filter on "0" or "1".
         // It is also stored as a JSON boolean inside the state.
         int finished = record.finished ? 1 : 0;
         values.put("finished", Integer.valueOf(finished));
         long created = record.created;
         values.put("created", Long.valueOf(created));
         JSONObject state = new JSONObject().put("id", record.id).put("owner", owner).put("subject", record.subject)
               .put("created", created).put("finished", finished != 0).put("syncError", record.syncError);
         JSONArray segments = new JSONArray();
         for (OfflineStudySegment segment : (List<OfflineStudySegment>) record.segments) {
            segments.put(new JSONObject().put("id", segment.id).put("start", segment.start).put("end", segment.end)
                  .put("clockStatus", segment.clockStatus));
         }
         JSONObject withSegments = state.put("segments", segments);
         OfflineRunningSegment running = record.running;
         // When running is null, put with a null value removes the key. The stored JSON then has
         // no running entry, and parseSession's optJSONObject returns null for it.
         values.put("state",
               withSegments.put("running",
               running != null ? new JSONObject().put("id", running.id).put("start", running.start)
                     .put("elapsed", running.elapsed).put("boot", running.boot)
               : null).toString());
         // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so saving a record whose id
         // already exists overwrites that row. A result of -1 means the insert failed, and the
         // error message below is thrown.
         if (this.database.getWritableDatabase().insertWithOnConflict("sessions", null, values, 5) == -1L) {
            throw new IllegalStateException("\u0630\u062e\u06cc\u0631\u0647\u0654 \u062c\u0644\u0633\u0647 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646.");
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final OfflineStudyRecord createSession(String owner, String subject, kotlin.jvm.functions.Function1 callback) {
      // The SessionTask runs inside runInTransaction, so it holds both the lock and the write
      // transaction. Its return value is cast to a record.
      return (OfflineStudyRecord) this.runInTransaction(new SessionTask(this, owner, callback, subject, 3));
   }

   public final OfflineStudyRecord findSessionByOwner(String owner) {
      OfflineStudyRecord record;
      synchronized (lock) {
         // checkOwner throws unless the owner matches the stored web owner. Holding the lock keeps
         // the check and the query from interleaving with transactional writes.
         this.checkOwner(owner);
         // Because the list is sorted by created ascending, firstOrNull gives the oldest
         // unfinished session, or null when there is none.
         record = (OfflineStudyRecord) kotlin.collections.CollectionsKt.firstOrNull(this.querySessions(owner, false));
      }
      return record;
   }

   public final void checkOwner(String owner) {
      // A non-null owner never equals a null web owner, so every non-null owner fails the check
      // when no valid owner is stored. Two nulls would compare equal.
      if (!kotlin.jvm.internal.Intrinsics.areEqual(owner, this.getWebOwner())) {
         throw new IllegalStateException("\u0628\u0631\u0627\u06cc \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0645\u0637\u0627\u0644\u0639\u0647\u0654 \u0630\u062e\u06cc\u0631\u0647\u200c\u0634\u062f\u0647\u060c \u0648\u0627\u0631\u062f \u0647\u0645\u0627\u0646 \u062d\u0633\u0627\u0628 \u0634\u0648.");
      }
   }

   public static OfflineStudyRecord parseSession(JSONObject object) throws JSONException {
      JSONArray segmentsJson = object.getJSONArray("segments");
      String id = object.getString("id");
      String owner = object.getString("owner");
      String subject = object.getString("subject");
      long created = object.getLong("created");
      // Segments are read in array order by index. Any missing or mistyped field throws a
      // JSONException out of this method.
      kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(0, segmentsJson.length());
      int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10);
      ArrayList segments = new ArrayList<>(capacity);
      Iterator iterator = indices.iterator();
      while (iterator.hasNext()) {
         JSONObject segmentJson = segmentsJson.getJSONObject(((kotlin.collections.IntIterator) iterator).nextInt());
         String segmentId = segmentJson.getString("id");
         long start = segmentJson.getLong("start");
         long end = segmentJson.getLong("end");
         String clockStatus = segmentJson.getString("clockStatus");
         segments.add(new OfflineStudySegment(segmentId, start, end, clockStatus));
      }
      JSONObject runningJson = object.optJSONObject("running");
      OfflineRunningSegment running;
      if (runningJson != null) {
         String runningId = runningJson.getString("id");
         long start = runningJson.getLong("start");
         long elapsed = runningJson.getLong("elapsed");
         int boot = runningJson.getInt("boot");
         running = new OfflineRunningSegment(runningId, start, elapsed, boot);
      } else {
         running = null;
      }
      boolean finished = object.getBoolean("finished");
      String rawSyncError = object.optString("syncError");
      // Blank text and the literal word null both become a null sync error, so only a real message
      // is kept.
      String syncError = !kotlin.text.StringsKt.isBlank(rawSyncError) && !rawSyncError.equals("null") ? rawSyncError : null;
      return new OfflineStudyRecord(id, owner, subject, created, segments, running, finished, syncError);
   }

   public final List querySessions(String owner, boolean finished) {
      try {
         Cursor cursor = this.database.getReadableDatabase()
               .query("sessions", new String[]{"state"}, "owner=? AND finished=?", new String[]{owner, finished ? "1" : "0"},
               null, null, "created ASC");
         List sessions;
         try {
            kotlin.collections.builders.ListBuilder builder = new kotlin.collections.builders.ListBuilder(10);
            while (cursor.moveToNext()) {
               // A single unparseable state row makes the whole query fail; it is not skipped.
               builder.add(parseSession(new JSONObject(cursor.getString(0))));
            }
            sessions = builder.build();
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               // closeFinally closes the cursor and keeps the original exception as the one that
               // propagates.
               kotlin.io.CloseableKt.closeFinally(cursor, e);
            }
         }
         cursor.close();
         return sessions;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final Object runInTransaction(kotlin.jvm.functions.Function0 task) {
      Object result;
      synchronized (lock) {
         SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
         writableDatabase.beginTransaction();
         try {
            // setTransactionSuccessful runs only if the task returns. If the task throws,
            // endTransaction rolls the work back, and the exception skips both the counter and the
            // widget refresh.
            result = task.invoke();
            writableDatabase.setTransactionSuccessful();
         } finally {
            writableDatabase.endTransaction();
         }
         kotlinx.coroutines.flow.MutableStateFlow counter = syncCounter;
         counter.setValue(((Number) counter.getValue()).longValue() + 1L);
         // Widget refresh failures are ignored.
         try {
            Context context = this.appContext;
            PersonalTimerWidgetProvider.updateAll(context);
         } catch (Throwable e) {
            // The failure is wrapped and dropped, so a widget error cannot fail a call whose
            // transaction has already ended.
            kotlin.ResultKt.createFailure(e);
         }
      }
      return result;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // The sync error the page reported for the web owner's oldest finished session, or null.
   public final String getStatus() {
      String owner = getWebOwner();
      if (owner == null) {
         return null;
      }
      List finished = querySessions(owner, true);
      // Only the oldest finished session's error is reported, even when later finished sessions
      // also carry errors.
      return finished.isEmpty() ? null : ((OfflineStudyRecord) finished.get(0)).syncError;
   }
}
