/*
 * Immutable offline study session: id, owner, subject, creation time, a list of finished segments,
 * an optional running segment, a finished flag and an optional sync error. The constructor rejects
 * a null owner, subject or segments. copy builds a changed instance, using a bitmask to choose
 * which fields are kept from the original.
 */
package app.offline;

import java.util.ArrayList;
import java.util.List;

public final class OfflineStudyRecord {
    public final String id;
    public final String owner;
    public final String subject;
    public final long created;
    /**
     * Stored as passed in; the constructor makes no copy.
     */
    public final List segments;
    public final OfflineRunningSegment running;
    public final boolean finished;
    public final String syncError;

    public OfflineStudyRecord(String id, String owner, String subject, long created, List segments, OfflineRunningSegment running, boolean finished, String syncError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subject, "subject");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(segments, "segments");
        this.id = id;
        this.owner = owner;
        this.subject = subject;
        this.created = created;
        this.segments = segments;
        this.running = running;
        this.finished = finished;
        this.syncError = syncError;
    }

    /**
     * Mask bits 16, 32, 64 and 128 keep the original segments, running, finished and syncError. A
     * clear bit takes the argument instead, except finished, which becomes true. Example: mask 144
     * (16|128) keeps segments and syncError, takes running from the argument and marks the record
     * finished.
     */
    public static OfflineStudyRecord copy(OfflineStudyRecord record, ArrayList segments, OfflineRunningSegment running, String syncError, int mask) {
        String id = record.id;
        String owner = record.owner;
        String subject = record.subject;
        long created = record.created;
        List list = (mask & 16) != 0 ? record.segments : segments;
        OfflineRunningSegment runningSegment = (mask & 32) != 0 ? record.running : running;
        boolean finished = (mask & 64) != 0 ? record.finished : true;
        String error = (mask & 128) != 0 ? record.syncError : syncError;
        record.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subject, "subject");
        // Checked again because the list may come from the argument rather than the original
        // record.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "segments");
        return new OfflineStudyRecord(id, owner, subject, created, list, runningSegment, finished, error);
    }

    public final List getSegments() {
        return this.segments;
    }

    public final String getSyncError() {
        return this.syncError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineStudyRecord)) {
            return false;
        }
        OfflineStudyRecord offlineStudyRecord = (OfflineStudyRecord) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, offlineStudyRecord.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.owner, offlineStudyRecord.owner)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subject, offlineStudyRecord.subject)) {
            return false;
        }
        if (this.created != offlineStudyRecord.created) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.segments, offlineStudyRecord.segments)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.running, offlineStudyRecord.running)) {
            return false;
        }
        if (this.finished != offlineStudyRecord.finished) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.syncError, offlineStudyRecord.syncError);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in equals order, starting from id, so id must be non-null.
        int hash = u.c0_2.a(A1.f0_2.d(A1.f0_2.d(this.id.hashCode() * 31, 31, this.owner), 31, this.subject), 31, this.created);
        int hashWithSegments = (this.segments.hashCode() + hash) * 31;
        OfflineRunningSegment runningSegment = this.running;
        // A null running segment adds 0 before finished is folded in through A1.f0_2.e.
        int hashWithFinished = A1.f0_2.e((hashWithSegments + (runningSegment == null ? 0 : runningSegment.hashCode())) * 31, 31, this.finished);
        String error = this.syncError;
        // A null syncError adds 0, which matches equals treating two nulls as equal.
        return hashWithFinished + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OfflineStudyRecord(id=" + this.id + ", owner=" + this.owner + ", subject=" + this.subject + ", created=" + this.created + ", segments=" + this.segments + ", running=" + this.running + ", finished=" + this.finished + ", syncError=" + this.syncError + ")";
    }
}
