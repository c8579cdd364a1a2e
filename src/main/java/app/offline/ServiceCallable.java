/*
 * Deferred action on a FloatingTimerService whose result depends on mode. Mode 0 loads the timer
 * font resource through g1.h_2.a and returns null when the service context is restricted. Mode 1
 * builds a bold variant of the service's regular typeface. Any other mode disables the timer in
 * TimerPrefs, stops the timer and returns Unit.
 */
package app.offline;

import ir.melvator.app.R;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import ir.melvator.app.hybrid.FloatingTimerService;

public final class ServiceCallable implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final FloatingTimerService service;

    public ServiceCallable(FloatingTimerService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        FloatingTimerService service = this.service;
        switch (this.mode) {
            case 0: {
                boolean running = FloatingTimerService.running;
                Context context = this.service;
                Object cached = g1.h_2.a;
                int resId = R.font.timer_font;
                return context.isRestricted() ? null : g1.h_2.a(context, resId, new TypedValue(), 0, null, false);
            }
            case 1: {
                boolean running = FloatingTimerService.running;
                // Style 1 is Typeface.BOLD.
                return Typeface.create((Typeface)service.regularTypeface.getValue(), 1);
            }
            default: {
                boolean running = FloatingTimerService.running;
                // The preference is switched off before stopTimer runs.
                TimerPrefs.disable(service);
                service.stopTimer();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
