/*
 * Maps one offline study record to an updated copy, picking the change by kind, and reads the
 * repository's current clock snapshot on each call. Kind 0 closes the running segment. Kind 1
 * works only on an unfinished record with no running segment; it relabels segments tagged review
 * as confirmed, after checking that no segment ends after the current wall time. Kind 2 finishes
 * the record once its running segment is closed, provided no review tag remains and at least one
 * segment exists. Any other kind starts a new running segment, subject to limits on segment count,
 * remaining budget, clock direction and session span.
 */
package app.offline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class SessionTransformer implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SessionRepository repository;

    public SessionTransformer(int i, SessionRepository sessionRepository) {
        this.kind = i;
        this.repository = sessionRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        OfflineStudyRecord offlineStudyRecord = (OfflineStudyRecord) obj;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineStudyRecord, "it");
                return OfflineStudyKt.closeRunningSegment(offlineStudyRecord, this.repository.currentClockSnapshot());
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineStudyRecord, "it");
                OfflineClock currentClockSnapshot = this.repository.currentClockSnapshot();
                // A running segment or a finished record makes this path fail, so it only applies
                // to a paused, open session.
                if (offlineStudyRecord.finished || offlineStudyRecord.running != null) {
                    throw new IllegalStateException("Check failed.");
                }
                List segments = offlineStudyRecord.segments;
                for (OfflineStudySegment offlineStudySegment : (List<OfflineStudySegment>) segments) {
                    // Any segment ending after the current wall time throws; for example, an end
                    // of 5000 against a wall of 4000 fails.
                    if (offlineStudySegment.end > currentClockSnapshot.wall) {
                        throw new IllegalStateException("ابتدا ساعت گوشی را اصلاح کن؛ پایان مطالعه در آینده قرار گرفته است.");
                    }
                }
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(segments, 10));
                Iterator it = segments.iterator();
                while (it.hasNext()) {
                    OfflineStudySegment next = (OfflineStudySegment) it.next();
                    // Segments with any other status are kept as the same objects, and the list
                    // order is preserved.
                    if (next.clockStatus.equals("review")) {
                        String id = next.id;
                        long j = next.start;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
                        long j2 = next.end;
                        next = new OfflineStudySegment(id, j, j2, "confirmed");
                    }
                    arrayList.add(next);
                }
                return OfflineStudyRecord.copy(offlineStudyRecord, arrayList, null, null, 239);
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineStudyRecord, "it");
                OfflineClock currentClockSnapshot2 = this.repository.currentClockSnapshot();
                // An already finished record comes back unchanged, skipping the checks below, so
                // finishing twice is harmless.
                if (offlineStudyRecord.finished) {
                    return offlineStudyRecord;
                }
                // The checks below apply to the record after closeRunningSegment, not to the stored one.
                OfflineStudyRecord closedRecord = OfflineStudyKt.closeRunningSegment(offlineStudyRecord, currentClockSnapshot2);
                if (OfflineStudyKt.hasReviewTag(closedRecord)) {
                    throw new IllegalStateException("ساعت گوشی تغییر کرده؛ زمان ثبت\u200cشده را پیش از پایان تأیید کن.");
                }
                // A record that has no segments even after closing cannot be finished.
                if (closedRecord.segments.isEmpty()) {
                    throw new IllegalStateException("جلسه هنوز زمان مطالعه ندارد.");
                }
                return OfflineStudyRecord.copy(closedRecord, null, null, null, 191);
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineStudyRecord, "it");
                OfflineClock currentClockSnapshot3 = this.repository.currentClockSnapshot();
                if (offlineStudyRecord.finished || offlineStudyRecord.running != null || OfflineStudyKt.hasReviewTag(offlineStudyRecord)) {
                    throw new IllegalStateException("ابتدا وضعیت زمان جلسه را بررسی کن.");
                }
                List list = offlineStudyRecord.segments;
                // 128 closed segments is a hard cap: a record holding exactly 128 refuses to
                // resume.
                if (list.size() >= 128) {
                    throw new IllegalStateException("این جلسه را پایان بده و جلسهٔ تازه\u200cای شروع کن.");
                }
                // remainingBudget must be at least 60000; a value of 59999 refuses.
                if (OfflineStudyKt.remainingBudget(offlineStudyRecord) < 60000) {
                    throw new IllegalStateException("ظرفیت این جلسه کامل شده است؛ آن را پایان بده و جلسهٔ تازه\u200cای شروع کن.");
                }
                OfflineStudySegment offlineStudySegment2 = (OfflineStudySegment) kotlin.collections.CollectionsKt.lastOrNull(list);
                long j3 = offlineStudyRecord.created;
                // The current wall time must not be before the last segment's end, or before
                // created when there are no segments. For example, a last end of 10000 with a wall
                // of 9999 throws.
                if (currentClockSnapshot3.wall < (offlineStudySegment2 != null ? offlineStudySegment2.end : j3)) {
                    throw new IllegalStateException("ساعت گوشی عقب رفته است؛ پیش از ادامه آن را اصلاح کن.");
                }
                // At most 31 days minus one minute since the session was created.
                if (currentClockSnapshot3.wall - j3 > 2678340000L) {
                    throw new IllegalStateException("بازهٔ جلسه به ۳۱ روز رسیده است؛ ابتدا آن را پایان بده.");
                }
                String string = UUID.randomUUID().toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                // The new running segment takes the snapshot's wall, elapsed and boot values under
                // a fresh random UUID.
                return OfflineStudyRecord.copy(offlineStudyRecord, null, new OfflineRunningSegment(string, currentClockSnapshot3.wall, currentClockSnapshot3.elapsed, currentClockSnapshot3.boot), null, 95);
        }
    }
}
