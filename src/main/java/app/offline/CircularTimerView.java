/*
 * Draws a circular seconds dial: a soft glow, a dark disc, a gradient ring, twelve dots and a gold
 * marker that goes once around the ring per minute. onSizeChanged derives the centre, radius, ring
 * bounds and all three shaders from the view size. onDraw only reads those fields and draws
 * nothing until radius is positive. setElapsed turns an elapsed-seconds count into progress within
 * the current minute. It either starts a ValueAnimator for a one-second step or sets progress
 * directly; the animator is kept in a field so a later call or detaching can cancel it.
 */
package app.offline;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import ir.melvator.app.hybrid.FloatingTimerService;

import kotlin.jvm.internal.Intrinsics;

public final class CircularTimerView extends View {

    public float centerX;
    public float centerY;
    /**
     * Flag value 1 is Paint.ANTI_ALIAS_FLAG. This one Paint is reused by every step in onDraw,
     * which sets style, shader, colour and stroke width again before each shape.
     */
    public final Paint paint = new Paint(1);
    public final RectF ringBounds = new RectF();
    public float radius;
    /**
     * -1 means no value has been set yet. setElapsed clamps input to zero or more, so the first
     * call never matches this value and never animates.
     */
    public long elapsedSeconds = -1;
    /**
     * Fraction of the minute, normally in [0, 1). During a wrap-around animation it can reach 1.0,
     * which lands on the same point as 0 because the angle is periodic.
     */
    public float progress;
    public android.animation.ValueAnimator animator;
    public LinearGradient backgroundGradient;
    public RadialGradient glowGradient;
    public LinearGradient ringGradient;
    public final int colorViolet = Color.rgb(192, 132, 252);
    public final int colorPink = Color.rgb(236, 72, 153);
    public final int colorGold = Color.rgb(244, 202, 104);

    public CircularTimerView(FloatingTimerService context) {
        super(context);
        // Keeps this purely visual dial out of accessibility services.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancelling here stops animation updates once the view has left the window. Clearing the
        // field lets setElapsed treat the next call as having no running animator.
        android.animation.ValueAnimator v = this.animator;
        if (v != null) v.cancel();
        this.animator = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // radius stays 0 until onSizeChanged runs with a non-zero size, so there is nothing
        // sensible to draw before then.
        if (radius <= 0f) return;
        Paint p = paint;
        p.setStyle(Paint.Style.FILL);
        p.setShader(glowGradient);
        // The glow circle uses half the shorter side, larger than the 0.425 disc radius, so it
        // shows as a halo outside the disc.
        canvas.drawCircle(centerX, centerY, Math.min(getWidth(), getHeight()) / 2f, p);
        p.setShader(backgroundGradient);
        canvas.drawCircle(centerX, centerY, radius, p);
        p.setStyle(Paint.Style.STROKE);
        // The stroke is 6.5% of the radius and is centred on ringBounds, which matches the disc
        // edge, so the ring straddles the disc border.
        p.setStrokeWidth(radius * 0.065f);
        p.setShader(ringGradient);
        canvas.drawOval(ringBounds, p);
        // The shader must be cleared before solid-colour drawing, or it would override the colours
        // set below.
        p.setShader(null);
        p.setColor(Color.argb(38, 255, 255, 255));
        p.setStrokeWidth(radius * 0.015f);
        canvas.drawCircle(centerX, centerY, radius * 0.86f, p);
        p.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 12; i++) {
            // Dots step by 30 degrees starting at the top, because canvas y grows downward: i=0
            // gives -π/2 (12 o'clock) and i=3 gives 0 (3 o'clock). Every third dot (0, 3, 6, 9) is
            // gold.
            double angle = Math.PI * i / 6d - Math.PI / 2d;
            int tickColor = i % 3 == 0 ? Color.argb(145, 244, 202, 104) : Color.argb(55, 222, 205, 246);
            p.setColor(tickColor);
            canvas.drawCircle(
                    centerX + (float) Math.cos(angle) * radius * 0.88f,
                    centerY + (float) Math.sin(angle) * radius * 0.88f,
                    radius * 0.017f,
                    p
            );
        }
        // Progress 0 puts the marker at the top and 0.25 puts it at the right, moving clockwise.
        double handAngle = Math.PI * 2.0 * progress - Math.PI / 2.0;
        float handX = centerX + (float) Math.cos(handAngle) * radius;
        float handY = centerY + (float) Math.sin(handAngle) * radius;
        p.setColor(Color.argb(45, 244, 202, 104));
        // Marker layers are drawn in order: a faint wide halo, a solid gold dot, then a pale
        // outline on the same dot.
        canvas.drawCircle(handX, handY, radius * 0.14f, p);
        p.setColor(colorGold);
        canvas.drawCircle(handX, handY, radius * 0.065f, p);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.rgb(255, 246, 220));
        p.setStrokeWidth(radius * 0.018f);
        canvas.drawCircle(handX, handY, radius * 0.065f, p);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = w / 2f;
        centerY = h / 2f;
        // Example: for a 400x300 view the centre is (200, 150) and the radius is 127.5.
        radius = Math.min(w, h) * 0.425f;
        ringBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        backgroundGradient = new LinearGradient(
                0f, 0f, (float)w, (float)h,
                Color.rgb(44, 24, 72), Color.rgb(16, 12, 32),
                Shader.TileMode.CLAMP
        );
        // Transparent at the centre, alpha 65 violet at 83% and transparent at the edge. In the
        // 400x300 example the glow radius is 150, so the peak sits near 124.5, just inside the
        // 127.5 ring.
        glowGradient = new RadialGradient(
                centerX, centerY, Math.min(w, h) / 2f,
                new int[]{0, Color.argb(65, 168, 85, 247), 0},
                new float[]{0f, 0.83f, 1f},
                Shader.TileMode.CLAMP
        );
        // A null positions array spreads the three colours evenly along the view diagonal.
        ringGradient = new LinearGradient(
                0f, 0f, (float)w, (float)h,
                new int[]{colorViolet, Color.rgb(139, 92, 246), colorPink},
                null,
                Shader.TileMode.CLAMP
        );
    }

    public final void setElapsed(long elapsed) {
        // Negative input is treated as zero seconds.
        long s = Math.max(0L, elapsed);
        // A repeat of the same second returns early, so frequent calls do not restart a running
        // animation.
        if (this.elapsedSeconds == s) return;
        // Example: s = 125 gives 5/60, about 0.083 of the way around.
        float target = (s % 60L) / 60f;
        android.animation.ValueAnimator existing = this.animator;
        if (existing != null) existing.cancel();
        // Animate only a single-second step; any other jump is applied directly.
        if (elapsedSeconds >= 0 && s == elapsedSeconds + 1 && isAttachedToWindow() && android.animation.ValueAnimator.areAnimatorsEnabled()) {
            // Starting from the current progress means a cancelled animation continues from where
            // the marker was last drawn.
            float from = progress;
            // Wrap example: going from 59/60 (about 0.983) to second 0 makes the target 1.0, so
            // the marker keeps moving clockwise instead of sweeping back.
            if (target < from) target += 1f;
            android.animation.ValueAnimator anim = android.animation.ValueAnimator.ofFloat(from, target);
            anim.setDuration(240L);
            anim.setInterpolator(new android.view.animation.LinearInterpolator());
            anim.addUpdateListener(new AnimationFrameListener(this));
            anim.start();
            this.animator = anim;
        } else {
            // Used for the first call, any jump other than +1, a detached view or system-disabled
            // animations.
            progress = target;
            invalidate();
        }
        // Stored on both paths so the next call compares against this second.
        elapsedSeconds = s;
    }
}
