/*
 * Runs one of two offline session operations as a no-argument function, chosen by kind, and both
 * paths call checkOwner first. Kind 0 deletes a finished session row that matches the owner and
 * the value held in title. It returns true only when exactly one row was removed. Any other kind
 * builds and saves a new session record with a running segment started from the repository's
 * current clock snapshot. It refuses first when an unfinished session exists, when too many
 * sessions are stored, when a personal site timer is running, or when the trimmed title is out of
 * range.
 */
package app.offline;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.UUID;

public final class SessionAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SessionRepository repository;
    public final String owner;
    public final String title;

    public SessionAction(SessionRepository repository, String owner, String title, int i) {
        this.kind = i;
        this.repository = repository;
        this.owner = owner;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SessionRepository sessionRepository = this.repository;
                String owner = this.owner;
                sessionRepository.checkOwner(owner);
                SQLiteDatabase writableDatabase = sessionRepository.database.getWritableDatabase();
                String[] strArr = {owner, this.title};
                // In this branch the title field supplies the id. The finished=1 condition means
                // an open session is never deleted here, so the call returns false for it.
                int deleted = writableDatabase.delete("sessions", "owner=? AND id=? AND finished=1", strArr);
                return Boolean.valueOf(deleted == 1);
            default:
                SessionRepository sessionRepository2 = this.repository;
                String owner2 = this.owner;
                sessionRepository2.checkOwner(owner2);
                // A new session is refused while an unfinished one exists, and also when size() of
                // the full list is 100 or more.
                if (!sessionRepository2.querySessions(owner2, false).isEmpty()) {
                    throw new IllegalStateException("ابتدا جلسهٔ باز روی این گوشی را پایان بده.");
                }
                if (sessionRepository2.querySessions(owner2, true).size() >= 100) {
                    throw new IllegalStateException("ابتدا جلسه\u200cهای در انتظار را همگام کن؛ هیچ سابقه\u200cای حذف نشده است.");
                }
                Object storeLock = ActiveSessionStore.stateLock;
                Context context = sessionRepository2.appContext;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "application");
                // findRunningPersonalTimer reads from a fresh ActiveSessionStore built on the
                // application context. Any non-null result blocks the new session.
                if (new ActiveSessionStore(context).findRunningPersonalTimer() != null) {
                    throw new IllegalStateException("یک کرنومتر شخصی از سایت فعال است؛ ابتدا همان جلسه را پایان بده.");
                }
                // One snapshot supplies wall, elapsed and boot for both the record's creation time
                // and its running segment, so the two start from the same instant.
                OfflineClock clockSnapshot = sessionRepository2.currentClockSnapshot();
                String string = this.title;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner2, "owner");
                // After trim the title must be 1 to 60 characters long. A 61-character title is
                // rejected, and so is an empty one.
                if (1 > kotlin.text.StringsKt.trim(string).toString().length() || kotlin.text.StringsKt.trim(string).toString().length() >= 61) {
                    throw new IllegalArgumentException("نام درس باید بین ۱ تا ۶۰ نویسه باشد.");
                }
                // UUID.fromString throws IllegalArgumentException for an owner that is not a UUID
                // string, aborting before anything is saved. Its result is not kept.
                UUID.fromString(owner2);
                // Two independent random UUIDs are made: this one identifies the record, and the
                // second identifies the running segment.
                String uuid = UUID.randomUUID().toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                String trim = kotlin.text.StringsKt.trim(string).toString();
                String uuid2 = UUID.randomUUID().toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid2, "toString(...)");
                long elapsed = clockSnapshot.elapsed;
                int boot = clockSnapshot.boot;
                long wall = clockSnapshot.wall;
                OfflineRunningSegment running = new OfflineRunningSegment(uuid2, wall, elapsed, boot);
                kotlin.collections.EmptyList emptySegments = kotlin.collections.EmptyList.INSTANCE;
                // The record starts with an empty segment list, finished false, and the snapshot's
                // wall time as its creation time.
                OfflineStudyRecord offlineStudyRecord = new OfflineStudyRecord(uuid, owner2, trim, wall, emptySegments, running, false, null);
                sessionRepository2.saveSession(offlineStudyRecord);
                return offlineStudyRecord;
        }
    }
}
