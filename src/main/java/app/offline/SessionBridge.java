package app.offline;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registry of personal.offline.sync posts. The last post waits in pending until the page answers
 * with personal.offline.finished or failed; entries remembers when each owner's session was last
 * posted, so the same receipt is not sent again while an answer may still be on its way.
 */
public final class SessionBridge {
    // A session posted this long ago (elapsed-realtime ms) may be posted again.
    private static final long REPOST_AFTER_MS = 30000L;
    public Flight pending;
    public final LinkedHashMap entries = new LinkedHashMap<>();

    /**
     * The pending flight must be for the same owner and session and come from the same tab,
     * compared by identity.
     */
    public final boolean isPending(String owner, String sessionId, Object source) {
        Flight flight = pending;
        return flight != null && Intrinsics.areEqual(flight.owner, owner)
                && Intrinsics.areEqual(flight.sessionId, sessionId) && flight.source == source;
    }

    /**
     * Records a post of sessionId for owner from source. Returns false, recording nothing, when the
     * same session was posted less than REPOST_AFTER_MS before elapsedNow.
     */
    public final boolean tryRecord(String owner, String sessionId, Object source, long elapsedNow) {
        String key = owner + '/' + sessionId;
        Long last = (Long) entries.get(key);
        if (last != null && elapsedNow - last < REPOST_AFTER_MS) {
            return false;
        }
        entries.put(key, elapsedNow);
        pending = new Flight(owner, sessionId, source, elapsedNow);
        return true;
    }
}
