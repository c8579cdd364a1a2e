/*
 * Click handler that expands the floating timer overlay: it sets the service's expanded flag and
 * redraws the overlay from the payload captured at construction.
 */
package app.offline;

import android.view.View;

import ir.melvator.app.hybrid.FloatingTimerService;

import org.json.JSONObject;

public final class TimerClickListener implements View.OnClickListener {
    public final FloatingTimerService service;
    public final JSONObject payload;

    public TimerClickListener(FloatingTimerService service, JSONObject payload) {
        this.service = service;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        FloatingTimerService service = this.service;
        service.expanded = true;
        service.showOverlay(this.payload);
    }
}
