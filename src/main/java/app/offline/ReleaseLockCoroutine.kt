package app.offline

import kotlinx.coroutines.sync.withLock

private suspend fun HybridViewModel.releaseLock() {
    sessionLock.withLock {
        val pending = pendingSession ?: return
        // An expired ticket leaves the pending session in place.
        if (pending.ticket.isExpired()) return
        clearPendingSession(pending)
    }
}
