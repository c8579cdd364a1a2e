/*
 * Immutable value for a segment that is still running: id, start, elapsed and boot. equals
 * compares all four fields, and hashCode folds them in the same order.
 */
package app.offline;

public final class OfflineRunningSegment {
    public final String id;
    public final long start;
    public final long elapsed;
    public final int boot;

    public OfflineRunningSegment(String id, long start, long elapsed, int boot) {
        this.id = id;
        this.start = start;
        this.elapsed = elapsed;
        this.boot = boot;
    }

    public final long getStart() {
        return this.start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OfflineRunningSegment)) return false;

        OfflineRunningSegment that = (OfflineRunningSegment) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, that.id)) return false;
        if (this.start != that.start) return false;
        if (this.elapsed != that.elapsed) return false;
        return this.boot == that.boot;
    }

    @Override
    public final int hashCode() {
        // Folds id, start and elapsed through u.c0_2.a with 31, then adds boot's hash without a
        // final multiply. id must be non-null here.
        int result = u.c0_2.a(u.c0_2.a(this.id.hashCode() * 31, 31, this.start), 31, this.elapsed);
        return Integer.hashCode(this.boot) + result;
    }

    @Override
    public final String toString() {
        return "OfflineRunningSegment(id=" + this.id + ", start=" + this.start + ", elapsed=" + this.elapsed + ", boot=" + this.boot + ")";
    }
}
