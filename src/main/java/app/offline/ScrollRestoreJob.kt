/*
 * Restores a saved scroll offset one frame later; savedScroll is read only after that frame, so a
 * value written in between is the one used.
 */
package app.offline

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos

/**
 * Waits for the next frame, then animates [state] to the scroll position held
 * in [savedScroll].
 */
internal class ScrollRestoreJob(
    private val state: ScrollState,
    private val savedScroll: MutableIntState
) {
    suspend fun run() {
        // Suspending until the next frame lets the scroll target apply after that frame is
        // produced.
        withFrameNanos { }
        // animateScrollTo suspends until the animation ends or the coroutine is cancelled.
        state.animateScrollTo(savedScroll.intValue)
    }
}
