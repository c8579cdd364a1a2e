/*
 * Hands delayMillis to the clock dispatcher's dispatchSingle, one call per run.
 */
package app.timing

internal suspend fun delayedActionCoroutine(
    clock: Ticker,
    delayMillis: Long,
) {
    clock.dispatcher.dispatchSingle(delayMillis)
}
