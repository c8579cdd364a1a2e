/*
 * Click listener that runs the wrapped no-argument action each time its view is clicked; the
 * clicked view itself is not used.
 */
package app.offline;

import android.view.View;

import ir.melvator.app.hybrid.FloatingTimerService;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        boolean running = FloatingTimerService.running;
        this.action.invoke();
    }
}
