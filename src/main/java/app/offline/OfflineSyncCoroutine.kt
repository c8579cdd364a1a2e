package app.offline

import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun HybridViewModel.offlineSync(action: String, tab: WebSessionState, response: JSONObject, accountKey: String, requestId: String) {
    try {
        if (action == "personal.offline.finished") {
            val confirmed = withContext(Dispatchers.IO) { confirmSyncFinished(accountKey, requestId) }
            // The message and timer events are posted only if the same user is still signed in and
            // the current bucket's tab is still this tab.
            if (confirmed && getShellState().userId == accountKey && webTabs[getBucket()] === tab) {
                showMessage("مطالعهٔ ذخیره‌شده در حساب ثبت شد.")
                postPendingTimerEvents(tab)
            }
            return
        }
        // Only short, printable server messages are shown; anything else falls back to the default text
        val error = response.optString("message").trim().takeIf { it.length in 1..300 && it.none { ch -> ch.isISOControl() } }
            ?: "همگام‌سازی کامل نشد؛ مطالعه روی گوشی محفوظ است. پس از بررسی اتصال دوباره تلاش کن."
        withContext(Dispatchers.IO) { recordSyncFailure(accountKey, requestId, error) }
        syncTimerState(tab, false)
    } catch (_: Exception) {
        if (getShellState().userId == accountKey) {
            showMessage("ثبت نتیجهٔ همگام‌سازی روی گوشی انجام نشد؛ رسید برای تلاش دوباره محفوظ است.")
        }
    }
}

/**
 * The coroutine body WebMessageHandler launches for personal.offline.finished and .failed
 * (`new OfflineSyncCoroutine(type, vm, userId, session, payload, sessionId, null)`).
 */
internal class OfflineSyncCoroutine(
    private val type: String,
    private val viewModel: HybridViewModel,
    private val userId: String,
    private val session: WebSessionState,
    private val payload: JSONObject,
    private val sessionId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.offlineSync(type, session, payload, userId, sessionId)
}
