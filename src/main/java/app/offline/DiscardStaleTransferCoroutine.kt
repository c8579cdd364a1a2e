/*
 * While holding sessionLock, hands a pending transfer whose ticket is not complete to
 * clearPendingTransfer, so no other holder of the lock can change pendingTransfer between the
 * check and the clear. With nothing pending it returns at once.
 */
package app.offline

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.withLock

suspend fun HybridViewModel.discardStaleTransfer() {
    sessionLock.withLock {
        val pending = pendingTransfer ?: return
        // A ticket that is still current leaves the pending session in place.
        if (pending.ticket.isComplete()) return
        suspendCoroutineUninterceptedOrReturn<Any?> { HybridViewModel.clearPendingTransfer(this, pending, it) }
    }
}
