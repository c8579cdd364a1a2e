/*
 * Holds the owner, session id, source and start time of one receipt. Equality, hashing and text
 * are all built from those four fields, in the same order.
 */
package app.offline;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value. Only owner goes through the constructor check, so sessionId and source may be
 * null.
 */
public final class InFlightReceipt {
    public final String owner;
    public final String sessionId;
    public final Object source;
    public final long started;

    /**
     * started is stored as given; nothing here checks its range.
     */
    public InFlightReceipt(String owner, String sessionId, Object source, long started) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.owner = owner;
        this.sessionId = sessionId;
        this.source = source;
        this.started = started;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InFlightReceipt)) {
            return false;
        }
        InFlightReceipt that = (InFlightReceipt) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        // Intrinsics.areEqual counts two nulls as equal, so two receipts whose sessionId and
        // source are both null can still be equal.
        if (!Intrinsics.areEqual(this.owner, that.owner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
        }
        // started is compared exactly, so values of 1000 and 1001 make two receipts unequal.
        return this.started == that.started;
    }

    @Override
    public final int hashCode() {
        // owner cannot be null because the constructor rejects null, so its hashCode is called
        // directly, while source is checked for null first.
        int hash = this.owner.hashCode() * 31;
        hash = A1.f0_2.d(hash, 31, this.sessionId);
        Object obj = this.source;
        // A null source contributes 0 before the final multiply by 31, matching equals, which
        // accepts null there.
        int hashWithSource = (hash + (obj == null ? 0 : obj.hashCode())) * 31;
        // Long.hashCode XORs the upper and lower 32 bits, so a started value of 1 adds 1 to the
        // running value.
        return Long.hashCode(this.started) + hashWithSource;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InFlightReceipt(owner=");
        sb.append(this.owner);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", started=");
        sb.append(this.started);
        sb.append(")");
        return sb.toString();
    }
}
