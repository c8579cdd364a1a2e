/*
 * Pairs an Epoch with a revision number; FileExportTicket.isComplete compares revision against
 * epoch.current. equals checks both fields, and hashCode is epoch·31 plus the revision's hash.
 */
package app.offline;

public final class Stamp {
    public final Epoch epoch;
    public final long revision;

    public Stamp(Epoch epoch, long revision) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(epoch, "epoch");
        this.epoch = epoch;
        this.revision = revision;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stamp)) {
            return false;
        }
        Stamp stamp = (Stamp) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.epoch, stamp.epoch) && this.revision == stamp.revision;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.revision) + (this.epoch.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Stamp(epoch=" + this.epoch + ", revision=" + this.revision + ")";
    }
}
