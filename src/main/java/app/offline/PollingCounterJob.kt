package app.offline

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Polling-loop body: if the flag is set when started, increments the counter
 * every second.
 */
internal class PollingCounterJob(
    private val flag: MutableState<Boolean>,
    private val counter: MutableLongState
) {
    suspend fun run() {
        // The flag is read only once; clearing it later does not stop the loop, only cancellation
        // does.
        if (!flag.value) return
        while (true) {
            counter.longValue += 1L
            delay(1_000)
        }
    }
}
