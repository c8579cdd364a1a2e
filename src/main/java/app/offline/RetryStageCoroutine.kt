package app.offline

import androidx.compose.runtime.withFrameNanos
import coroutines.CoroutineGate

private suspend fun retryStage(retryGeneration: RetryGeneration, lastRetryGeneration: RetryGeneration, propagateToolbarClick: ScreenState, preloadSession: CoroutineGate) {
    // This is an identity check, so a superseded generation does nothing.
    if (retryGeneration !== lastRetryGeneration) return
    propagateToolbarClick.state.value = null
    // Each frame wait lets one change be observed before the next.
    withFrameNanos {}
    preloadSession(null)
    withFrameNanos {}
    propagateToolbarClick.state.value = lastRetryGeneration
}
