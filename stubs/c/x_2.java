// Stand-in for AndroidX activity's OnBackPressedDispatcher (R8 name c.x_2): e = the platform OnBackInvokedDispatcher,
// g = whether a callback is enabled, d(register) (un)registers the platform callback, e() = onBackPressed,
// a(callback) = addCallback; Callback = OnBackPressedCallback.
package c;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class x_2 {
    // OnBackPressedCallback: while enabled, back runs onBack instead of the fallback.
    public static final class Callback {
        public final Function0<?> onBack;
        private boolean enabled;
        private x_2 dispatcher;

        public Callback(Function0<?> onBack) {
            this.onBack = onBack;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            if (dispatcher != null) dispatcher.update();
        }
    }

    public OnBackInvokedDispatcher e;
    public boolean g;
    private final Runnable fallback;
    private final OnBackInvokedCallback invokedCallback;
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
    private boolean registered;

    public x_2(Runnable fallbackOnBackPressed) {
        this.fallback = fallbackOnBackPressed;
        // On API 34 and later this stays a plain callback, so predictive-back start, progress and
        // cancel events never arrive, unlike AndroidX, which registers an animation callback
        // there.
        this.invokedCallback = Build.VERSION.SDK_INT >= 33 ? this::e : null;
    }

    /** Adds a callback (the newest comes first); the returned action removes it. */
    public Runnable a(Callback callback) {
        callback.dispatcher = this;
        callbacks.add(callback);
        update();
        return () -> {
            callbacks.remove(callback);
            callback.dispatcher = null;
            update();
        };
    }

    private void update() {
        g = false;
        for (Callback callback : callbacks) g |= callback.enabled;
        d(g);
    }

    public void d(boolean shouldRegister) {
        if (e == null || invokedCallback == null) return;
        if (shouldRegister && !registered) {
            e.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback);
            registered = true;
        } else if (!shouldRegister && registered) {
            e.unregisterOnBackInvokedCallback(invokedCallback);
            registered = false;
        }
    }

    public void e() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            Callback callback = callbacks.get(i);
            if (callback.enabled) {
                callback.onBack.invoke();
                return;
            }
        }
        if (fallback != null) fallback.run();
    }
}
