/*
 * Clears a shown notice after 4.5 seconds; does nothing without one.
 */
package app.offline

import kotlinx.coroutines.delay

suspend fun HybridUiState.resetTimeout(controller: HybridViewModel) {
    if (notice != null) {
        delay(4_500)
        controller.showMessage(null)
    }
}
