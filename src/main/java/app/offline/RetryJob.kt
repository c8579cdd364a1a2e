package app.offline

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Save job: runs [cleanup] on the IO dispatcher and then [task]. A failure's
 * message (or a default text) goes to [errorState]. Whether or not it fails,
 * the running flag is cleared and the counter is incremented afterwards.
 */
internal class RetryJob(
    private val task: Function0<Unit>,
    private val cleanup: Function0<Unit>,
    private val errorState: MutableState<String?>,
    private val runningState: MutableState<Boolean>,
    private val counter: MutableIntState
) {
    suspend fun run() {
        try {
            try {
                // task runs on the caller's context, and only after cleanup has finished without
                // throwing.
                withContext(Dispatchers.IO) {
                    cleanup()
                }
                task()
            } catch (exception: Exception) {
                errorState.value = exception.message
                    ?: "\u0630\u062e\u06cc\u0631\u0647 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646."
            }
        } finally {
            // The finally block clears the flag and bumps the counter even on cancellation or a
            // non-Exception throwable.
            runningState.value = false
            counter.value += 1
        }
    }
}
