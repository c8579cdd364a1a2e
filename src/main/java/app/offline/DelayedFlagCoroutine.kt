/*
 * Suspends for half a second, then sets the given flag true.
 */
package app.offline

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

suspend fun delayedFlag(flagState: MutableState<Boolean>) {
    delay(500)
    flagState.value = true
}
