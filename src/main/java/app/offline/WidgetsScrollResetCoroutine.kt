/*
 * Calls x.y0_2.d with the negative of scrollState.a's current value while widgetsShown is true,
 * and does nothing when it is false.
 */
package app.offline

import androidx.compose.runtime.MutableState

suspend fun scrollWidgetsToTop(
    scrollState: v.s0_2,
    widgetsShown: MutableState<Boolean>
) {
    if (widgetsShown.value) {
        // This passes minus the current value of a, so 120 passes -120.
        x.y0_2.d(scrollState, 0 - scrollState.a.intValue)
    }
}
