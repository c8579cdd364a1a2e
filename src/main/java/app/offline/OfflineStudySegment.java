/*
 * Immutable finished segment with a required id, start and end times, and an optional clockStatus.
 * equals, hashCode and toString all cover the same four fields.
 */
package app.offline;

public final class OfflineStudySegment {
    public final String id;
    public final long start;
    public final long end;
    public final String clockStatus;

    public OfflineStudySegment(String id, long start, long end, String clockStatus) {
        // Rejecting a null id here means the later id.hashCode() call in hashCode cannot hit null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.start = start;
        this.end = end;
        this.clockStatus = clockStatus;
    }

    public final String getClockStatus() {
        return this.clockStatus;
    }

    public final long getEnd() {
        return this.end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineStudySegment)) {
            return false;
        }

        OfflineStudySegment that = (OfflineStudySegment) obj;
        // areEqual also accepts two null values, so the clockStatus comparison below works when
        // either side is missing.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (this.start != that.start) {
            return false;
        }
        if (this.end != that.end) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.clockStatus, that.clockStatus);
    }

    @Override
    public final int hashCode() {
        // Folds fields in equals order. clockStatus is added last without another multiply by 31;
        // a null clockStatus adds 0, as equals treats it.
        int hash = this.id.hashCode() * 31;
        hash = u.c0_2.a(hash, 31, this.start);
        hash = u.c0_2.a(hash, 31, this.end);
        return (this.clockStatus == null ? 0 : this.clockStatus.hashCode()) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OfflineStudySegment(id=");
        sb.append(this.id);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", clockStatus=");
        // clockStatus may be null and is appended together with the closing parenthesis through
        // A1.f0_2.n.
        return A1.f0_2.n(sb, this.clockStatus, ")");
    }
}
