/*
 * Immutable holder: the handler is fixed at construction, so every reader sees the same Handler
 * for as long as the holder lives.
 */
package app.lifecycle;

import android.os.Handler;

/**
 * The handler a main-thread coroutine dispatcher posts to. kotlinx-coroutines' own HandlerContext
 * keeps its handler private, so DisposeCallbacks and LambdaDispatcher (kind 0) read it from here.
 */
public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
