package app.offline

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * If [json] is present, waits one second and then advances the shared counter
 * every second.
 */
internal class CounterTickJob(
    private val json: JSONObject?,
    private val counter: MutableLongState
) {
    suspend fun run() {
        // Without a json object the counter never starts advancing.
        if (json == null) return
        delay(1_000L)
        // Loops until the coroutine is cancelled, which delay observes.
        while (true) {
            counter.longValue += 1L
            delay(1_000L)
        }
    }
}
