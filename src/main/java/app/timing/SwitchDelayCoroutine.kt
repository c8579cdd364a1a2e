/*
 * Sends delayMillis through dispatchPair, first slot when enabled, second otherwise, zero filling
 * the other.
 */
package app.timing

internal suspend fun switchDelayCoroutine(
    enabled: Boolean,
    clock: Ticker,
    delayMillis: Long,
) {
    if (enabled) clock.dispatcher.dispatchPair(delayMillis, 0) else clock.dispatcher.dispatchPair(0, delayMillis)
}
