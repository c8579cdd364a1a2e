// Stand-in for AndroidX activity's OnBackPressedDispatcher (R8 name c.x_2): e = the platform OnBackInvokedDispatcher,
// g = whether a callback is enabled, d(register) (un)registers the platform callback, e() = onBackPressed.
package c;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class x_2 {
    public OnBackInvokedDispatcher e;
    public boolean g;
    private final Runnable fallback;
    private final OnBackInvokedCallback invokedCallback;
    private boolean registered;

    public x_2(Runnable fallbackOnBackPressed) {
        this.fallback = fallbackOnBackPressed;
        this.invokedCallback = Build.VERSION.SDK_INT >= 33 ? this::e : null;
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
        if (fallback != null) fallback.run();
    }
}
