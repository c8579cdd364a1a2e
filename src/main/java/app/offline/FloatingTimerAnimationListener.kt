package app.offline

import android.animation.ValueAnimator
import android.view.WindowManager
import android.widget.LinearLayout
import ir.melvator.app.hybrid.FloatingTimerService

/**
 * Animation-update listener: applies every animator frame as the overlay's
 * horizontal position and, while [view] is still the service's overlay,
 * updates its window layout.
 */
internal class FloatingTimerAnimationListener(
    private val layoutParams: WindowManager.LayoutParams,
    private val service: FloatingTimerService,
    private val view: LinearLayout,
    animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(
        animation: ValueAnimator
    ) {
        // Use the animator value as the overlay's new horizontal position;
        // layout update failures are ignored.
        val position = animation.animatedValue as Int
        layoutParams.x = position
        // Identity check skips the window update once the service holds another overlay or none,
        // so a leftover animator cannot move it.
        if (service.overlayLayout === view) {
            // updateViewLayout throws for a view not attached to the window manager; that failure
            // is dropped.
            runCatching { service.windowManager.updateViewLayout(view, layoutParams) }
        }
    }
}
