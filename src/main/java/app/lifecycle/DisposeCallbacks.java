/*
 * Disposable handle that, when disposed, removes its stored Runnable from the holder's handler so
 * a still-pending post of that task does not run.
 */
package app.lifecycle;

import kotlinx.coroutines.DisposableHandle;

public final class DisposeCallbacks implements DisposableHandle {
    public final HandlerHolder holder;
    public final Runnable task;

    public DisposeCallbacks(HandlerHolder holder, Runnable task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.holder.handler.removeCallbacks(this.task);
    }
}
