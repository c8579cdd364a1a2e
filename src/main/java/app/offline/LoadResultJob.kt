package app.offline

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the saved session for [query] on the IO dispatcher and publishes the
 * result, its list and the loaded flag; a failure's message (or a default
 * text) goes to the error state.
 */
internal class LoadResultJob(
    private val query: String?,
    private val repository: SessionRepository,
    private val resultState: MutableState<OfflineStudyRecord?>,
    private val listState: MutableState<List<*>?>,
    private val loadedState: MutableState<Boolean>,
    private val errorState: MutableState<String?>
) {
    suspend fun run() {
        // A null query returns at once and leaves every state untouched.
        val sessionId = query ?: return

        try {
            // Both reads run off the main thread; states are written only after the block returns
            // on the caller's context.
            val pair = withContext(Dispatchers.IO) {
                val lastCapture = repository.findSessionByOwner(sessionId)
                val captures = repository.querySessions(sessionId, true)
                lastCapture to captures
            }

            // A failure in either read skips all three writes, so the loaded flag is never set on
            // error.
            resultState.value = pair.first
            listState.value = pair.second
            loadedState.value = true
        } catch (exception: Exception) {
            // A null exception message falls back to the fixed text.
            errorState.value = exception.message
                ?: "\u062e\u0648\u0627\u0646\u062f\u0646 \u0645\u0637\u0627\u0644\u0639\u0647\u0654 \u0630\u062e\u06cc\u0631\u0647\u200c\u0634\u062f\u0647 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f."
        }
    }
}
