/*
 * Wraps one public boolean, false until set, which can be read and written through the accessors
 * or the field directly.
 */
package app.offline;

/**
 * A one-shot mark that a flag should be cleared on the next pass (ClearFlagCoroutine).
 */
public final class PendingClearMark {
    public boolean pending;

    public final boolean isPending() {
        return this.pending;
    }

    public final void setPending(boolean pending) {
        this.pending = pending;
    }
}
