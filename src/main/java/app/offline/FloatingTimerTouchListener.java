/*
 * Touch handler for the floating timer overlay window that moves the window with the finger and
 * settles it at a screen edge. ACTION_DOWN records start positions and clears the moved flag.
 * ACTION_MOVE repositions the window once the finger passes touchSlop. ACTION_UP or ACTION_CANCEL
 * either clicks or snaps: the snap target is saved to the service's option preferences as x and y,
 * then reached at once or by a 180 ms animation stored on the service so the next press can cancel
 * it. Window updates that throw are caught and discarded.
 */
package app.offline;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import ir.melvator.app.hybrid.FloatingTimerService;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Drags the floating timer overlay. A touch that never passes touchSlop counts as a click, and on
 * release the view snaps to a side edge. Start positions and the moved flag are written into the element
 * field of the passed holders, so they carry over from ACTION_DOWN to later events.
 */
public final class FloatingTimerTouchListener implements View.OnTouchListener {
    public final FloatingTimerService service;
    public final Ref.FloatRef touchStartX;
    public final Ref.FloatRef touchStartY;
    public final Ref.IntRef viewStartX;
    public final android.view.WindowManager.LayoutParams layoutParams;
    public final Ref.IntRef viewStartY;
    public final Ref.BooleanRef moved;
    /**
     * The distance in pixels that raw movement must exceed on either axis before the touch counts
     * as a drag.
     */
    public final int touchSlop;
    public final android.widget.LinearLayout overlayView;

    public FloatingTimerTouchListener(FloatingTimerService service, Ref.FloatRef touchStartX, Ref.FloatRef touchStartY, Ref.IntRef viewStartX, android.view.WindowManager.LayoutParams layoutParams, Ref.IntRef viewStartY, Ref.BooleanRef moved, int touchSlop, android.widget.LinearLayout overlayView) {
        this.service = service;
        this.touchStartX = touchStartX;
        this.touchStartY = touchStartY;
        this.viewStartX = viewStartX;
        this.layoutParams = layoutParams;
        this.viewStartY = viewStartY;
        this.moved = moved;
        this.touchSlop = touchSlop;
        this.overlayView = overlayView;
    }

    @Override
    public final boolean onTouch(View view, android.view.MotionEvent event) {
        boolean running = FloatingTimerService.running;
        int action = event.getActionMasked();
        Ref.FloatRef touchStartX = this.touchStartX;
        Ref.FloatRef touchStartY = this.touchStartY;
        Ref.IntRef viewStartX = this.viewStartX;
        android.view.WindowManager.LayoutParams layoutParams = this.layoutParams;
        Ref.IntRef viewStartY = this.viewStartY;
        Ref.BooleanRef moved = this.moved;
        FloatingTimerService service = this.service;
        // ACTION_DOWN stops any snap animation left from the previous release before the new drag
        // records its raw touch point and window position.
        if (action == 0) {
            if (service.animator != null) service.animator.cancel();
            touchStartX.element = event.getRawX();
            touchStartY.element = event.getRawY();
            viewStartX.element = layoutParams.x;
            viewStartY.element = layoutParams.y;
            moved.element = false;
            // Returning true from ACTION_DOWN keeps this listener receiving the rest of the
            // gesture.
            return true;
        }
        android.widget.LinearLayout overlayView = this.overlayView;
        // ACTION_UP (1) or ACTION_CANCEL (3).
        if (action == 1 || action == 3) {
            // Only an UP without movement clicks; a CANCEL without movement does nothing.
            if (!moved.element && event.getActionMasked() == android.view.MotionEvent.ACTION_UP) {
                view.performClick();
            } else if (moved.element) {
                service.getClass();
                int x = layoutParams.x;
                int width = service.getResources().getDisplayMetrics().widthPixels;
                int width2 = layoutParams.width;
                int edgeMargin = service.dp(8);
                // Snap to the nearer horizontal edge; the right edge only when the view fits there.
                int targetX;
                // Example: on a 1080 px screen with a 200 px view and a margin of 24, x = 500 puts
                // the center at 600, which is at least 540, and 1080 - 200 - 24 = 856 is at least
                // 24, so targetX is 856. With x = 300 the center is 400, so targetX is 24.
                if (width2 / 2 + x >= width / 2 && width - width2 - edgeMargin >= edgeMargin) {
                    targetX = width - width2 - edgeMargin;
                } else {
                    targetX = edgeMargin;
                }
                // optionPrefs must be initialized. If it is not, an exception is thrown before any
                // position is saved or the window moves.
                SharedPreferences options = service.optionPrefs;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("optionPrefs");
                    throw null;
                }
                SharedPreferences.Editor optionsEditor = options.edit();
                // The saved x is the snap target, not the drop position, so the stored position
                // matches where the window ends up.
                optionsEditor.putInt("x", targetX);
                optionsEditor.putInt("y", layoutParams.y);
                optionsEditor.apply();
                // When animations are disabled system-wide, the window jumps straight to the
                // target.
                if (!ValueAnimator.areAnimatorsEnabled()) {
                    layoutParams.x = targetX;
                    try {
                        android.view.ViewManager windowManager = service.windowManager;
                        if (windowManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("windowManager");
                            throw null;
                        }
                        windowManager.updateViewLayout(overlayView, layoutParams);
                    } catch (Throwable error) {
                        // A failure from updateViewLayout is wrapped and discarded, so the touch
                        // is still consumed.
                        ResultKt.createFailure(error);
                    }
                } else {
                    // Animates from the current x to the target over 180 ms with deceleration;
                    // FloatingTimerAnimationListener receives each frame.
                    ValueAnimator animator = ValueAnimator.ofInt(layoutParams.x, targetX);
                    animator.setDuration(180L);
                    animator.setInterpolator(new DecelerateInterpolator(1.5f));
                    animator.addUpdateListener(new FloatingTimerAnimationListener(layoutParams, service, overlayView, animator));
                    animator.start();
                    // Kept on the service so the next ACTION_DOWN can cancel it.
                    service.animator = animator;
                }
            }
            return true;
        }
        // Any action other than down, up, cancel or move is left unconsumed.
        if (action != 2) {
            return false;
        }
        float dx = event.getRawX() - touchStartX.element;
        float dy = event.getRawY() - touchStartY.element;
        int slop = this.touchSlop;
        // Once either axis exceeds touchSlop, the flag stays true for the rest of the gesture,
        // even if the finger returns near the start.
        if (Math.abs(dx) > slop || Math.abs(dy) > slop) {
            moved.element = true;
        }
        if (moved.element) {
            // Position is the start position plus the total raw delta, not a running increment, so
            // truncation does not build up. For example, a start x of 100 with dx = 37.6 gives x =
            // 137.
            layoutParams.x = viewStartX.element + (int)dx;
            layoutParams.y = viewStartY.element + (int)dy;
            // clampPosition gets the new params and the overlay's current height before the window
            // is updated.
            service.clampPosition(layoutParams, overlayView.getHeight());
            try {
                android.view.ViewManager windowManager2 = service.windowManager;
                if (windowManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("windowManager");
                    throw null;
                }
                windowManager2.updateViewLayout(overlayView, layoutParams);
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
        }
        return true;
    }
}
