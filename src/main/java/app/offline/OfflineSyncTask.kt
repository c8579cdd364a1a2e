package app.offline

import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Loads the offline receipt for [owner] and, while [session] is still the active, ready
 * session of that user, posts it as a `personal.offline.sync` event. On failure the user
 * is notified; [HybridViewModel.timerSyncRunning] is always cleared.
 */
internal suspend fun HybridViewModel.offlineSyncTask(
    owner: String,
    session: WebSessionState,
    retry: Boolean,
) {
    try {
        // the receipt is loaded on the IO dispatcher
        val receipt = withContext(Dispatchers.IO) { loadOfflineReceipt(owner, retry) } ?: return
        // The user may have changed during the IO load, so a stale receipt is dropped.
        if (owner != getShellState().userId) return
        val tab = webTabs[getBucket()]
        // Identity check, so a replaced session under the same key also drops it.
        if (tab !== session || session.bridgeUserId != owner || !session.ready || session.messagePort == null ||
            isBusy || isSuspended
        ) return
        // A missing sessionId throws JSONException, which the catch below handles.
        if (bridgeRegistry.tryRecord(owner, receipt.getString("sessionId"), session, SystemClock.elapsedRealtime())) {
            postEvent(
                session,
                "personal.offline.sync",
                JSONObject().put("userId", owner).put("receipt", receipt),
            )
        }
    } catch (error: Exception) {
        // Failures for a user who is no longer current stay silent.
        if (owner == getShellState().userId) {
            showMessage("\u062e\u0648\u0627\u0646\u062f\u0646 \u0635\u0641 \u0645\u0637\u0627\u0644\u0639\u0647 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u061b \u0633\u0648\u0627\u0628\u0642 \u06af\u0648\u0634\u06cc \u062d\u0630\u0641 \u0646\u0634\u062f\u0647\u200c\u0627\u0646\u062f.")
        }
    } finally {
        timerSyncRunning = false
    }
}

/** The coroutine body syncTimerState launches (`new OfflineSyncTask(vm, userId, tab, retry, null)`). */
internal class OfflineSyncTask(
    private val viewModel: HybridViewModel,
    private val owner: String,
    private val session: WebSessionState,
    private val retry: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.offlineSyncTask(owner, session, retry)
}
