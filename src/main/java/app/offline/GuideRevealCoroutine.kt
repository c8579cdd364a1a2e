/*
 * Brings a highlighted tour target back into view: it clears the active target, waits one frame,
 * calls bringIntoView, waits another frame and then sets the target active again.
 */
package app.offline

import androidx.compose.runtime.withFrameNanos
import coroutines.CoroutineGate

suspend fun revealGuideTarget(target: GuideTarget, highlighted: GuideTarget?, anchors: NativeGuideAnchors, bringIntoView: CoroutineGate) {
    // This is an identity check, so a target that is no longer highlighted does nothing.
    if (target !== highlighted) return
    anchors.activeTarget.value = null
    // Each frame wait lets one change be observed before the next.
    withFrameNanos {}
    bringIntoView(null)
    withFrameNanos {}
    anchors.activeTarget.value = highlighted
}
