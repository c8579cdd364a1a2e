/*
 * Drives per-frame redraws from a ValueAnimator, with the constructor choosing the target: a
 * CircularTimerView whose progress it updates, or a g.a_2 whose chain leads to a parent view it
 * invalidates.
 */
package app.offline

import android.animation.ValueAnimator
import android.view.View

class AnimationFrameListener : ValueAnimator.AnimatorUpdateListener {
    val kind: Int
    val target: Any
    constructor(b: CircularTimerView) {
        kind = 0
        target = b
    }
    constructor(b: g.a_2, view: View) {
        kind = 1
        target = b
    }
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                // The % 1f wraps progress into [0, 1), so an animated value of 1.25 becomes 0.25.
                val f = (animator.animatedValue as Float) % 1f
                val b = target as CircularTimerView
                b.progress = f
                b.invalidate()
            }
            else -> (((target as g.a_2).f as i.x_2).h_3.parent as View).invalidate()
        }
    }
}
