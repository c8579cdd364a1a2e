/*
 * Deduplicates posts of an offline receipt with two pieces of state: entries stamps each session
 * id with the elapsed time of its last post, and pending holds the one post still waiting for an
 * answer. tryRecord consults both and, when it records, replaces pending. A post for another
 * session therefore makes the earlier one stop matching isPending, and the earlier one can be
 * posted again at once.
 */
package app.offline;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the offline receipt posted to the page as personal.offline.sync until the page answers, so
 * the same receipt is not posted twice while it is in flight.
 */
public final class SessionBridge {
    /**
     * The post that waits for the page's personal.offline.finished or .failed.
     */
    public InFlightReceipt pending;
    /**
     * Session id to the elapsed time of its last post.
     */
    public final LinkedHashMap entries = new LinkedHashMap();

    public final boolean isPending(String owner, String sessionId, Object source) {
        InFlightReceipt flight = this.pending;
        // owner and sessionId are compared by value and source by identity; with no pending post
        // the answer is always false.
        return flight != null && Intrinsics.areEqual(flight.owner, owner) && Intrinsics.areEqual(flight.sessionId, sessionId) && flight.source == source;
    }

    /**
     * Records a post of the session and returns true, or returns false while the same post is
     * still in flight. A page that has not answered in 30 s gets it again.
     */
    public final boolean tryRecord(String owner, String sessionId, Object source, long elapsedNow) {
        Long last = (Long) this.entries.get(sessionId);
        // All three conditions must hold to refuse. Example: last post at 10000 and now 25000
        // gives 15000, under 30000, so a matching pending post returns false; at 41000 the gap is
        // 31000 and the post goes through.
        if (last != null && elapsedNow - last < 30000L && isPending(owner, sessionId, source)) {
            return false;
        }
        // put overwrites the stamp of a session id seen before, so only its latest post counts for
        // the 30-second window.
        this.entries.put(sessionId, elapsedNow);
        this.pending = new InFlightReceipt(owner, sessionId, source, elapsedNow);
        return true;
    }
}
