package app.offline;

import android.view.View;

import ir.melvator.app.hybrid.FloatingTimerService;

/**
 * Forwards every click to the captured action, whichever view was clicked.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final t3.a_2 action;

    public ActionClickListener(t3.a_2 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        boolean running = FloatingTimerService.running;
        this.action.a();
    }
}
