package app.offline

import androidx.compose.runtime.withFrameNanos
import coroutines.CoroutineGate

suspend fun revealGuideTarget(retryGeneration: GuideTarget, lastRetryGeneration: GuideTarget?, propagateToolbarClick: NativeGuideAnchors, preloadSession: CoroutineGate) {
    // This is an identity check, so a superseded generation does nothing.
    if (retryGeneration !== lastRetryGeneration) return
    propagateToolbarClick.activeTarget.value = null
    // Each frame wait lets one change be observed before the next.
    withFrameNanos {}
    preloadSession(null)
    withFrameNanos {}
    propagateToolbarClick.activeTarget.value = lastRetryGeneration
}
