/*
 * Applies the minutes the user typed to the segment under review and returns a new record built
 * with OfflineStudyRecord.copy, leaving the given record and its list untouched. It reads one
 * clock snapshot from the repository and checks the record's state first, then the length against
 * the budget, then the new end against the wall clock. It fails with an exception at the first
 * rule broken.
 */
package app.offline;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the segment under review (always the last one) to the minutes the user entered and
 * confirms it. The new end may not lie in the future, and the length must fit the session's budget.
 */
public final class SessionCallback implements kotlin.jvm.functions.Function1 {
    public final int minutes;
    public final SessionRepository repository;

    public SessionCallback(int minutes, SessionRepository repository) {
        this.minutes = minutes;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        OfflineStudyRecord record = (OfflineStudyRecord) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(record, "it");
        // One snapshot serves the whole call, so the future check below uses a single wall time.
        OfflineClock clock = this.repository.currentClockSnapshot();
        List segments = record.segments;
        OfflineStudySegment last = (OfflineStudySegment) kotlin.collections.CollectionsKt.lastOrNull(segments);
        // These state failures raise IllegalStateException, while a bad length raises
        // IllegalArgumentException with a message meant for the user.
        if (record.finished || record.running != null || last == null || !last.clockStatus.equals("review")) {
            throw new IllegalStateException("Check failed.");
        }
        // The int minutes is widened to long before the product is formed, so large inputs do not
        // wrap: 1 minute gives 60000.
        long length = this.minutes * 60000L;
        // The segment's current length is added back because the segment is replaced, not added
        // to. Example: remainingBudget 1200000 and a segment 600000 long allow up to 30 minutes;
        // 31 fails, as does 0 or a negative entry.
        if (this.minutes < 1 || length > OfflineStudyKt.remainingBudget(record) + (last.end - last.start)) {
            throw new IllegalArgumentException("مدت مطالعه را به دقیقه وارد کن.");
        }
        long end = last.start + length;
        if (end > clock.wall) {
            throw new IllegalStateException("ابتدا ساعت گوشی را اصلاح کن؛ پایان مطالعه در آینده قرار گرفته است.");
        }
        // The list is copied so that only the new record holds the changed segment; id and start
        // stay, while end and status change.
        ArrayList updated = new ArrayList(segments);
        updated.set(updated.size() - 1, new OfflineStudySegment(last.id, last.start, end, "confirmed"));
        return OfflineStudyRecord.copy(record, updated, null, null, 239);
    }
}
