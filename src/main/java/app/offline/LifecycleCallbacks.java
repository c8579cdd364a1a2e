/*
 * Adapts lifecycle events to two uses. Kinds 0 and 1 copy whether a lifecycle is currently resumed
 * into a Compose MutableState. Any other kind hands MainActivity's OnBackInvokedDispatcher to the
 * object in target once ON_CREATE arrives.
 */
package app.offline;

import androidx.compose.runtime.MutableState;

import android.window.OnBackInvokedDispatcher;

import ir.melvator.app.MainActivity;

public final class LifecycleCallbacks implements androidx.lifecycle.LifecycleEventObserver {
    public final int kind;
    public final Object target;
    public final Object owner;

    public LifecycleCallbacks(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        switch (this.kind) {
            // The event is ignored and the state is reread. RESUMED is the highest state, so the
            // result is true only while resumed; STARTED, for example, gives false.
            case 0:
                Boolean resumed = Boolean.valueOf(((androidx.lifecycle.LifecycleRegistry) this.target).getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0);
                MutableState mutableState = (MutableState) this.owner;
                mutableState.setValue(resumed);
                return;
            // Same as kind 0, but target is a LifecycleOwner whose lifecycle is looked up on every
            // event.
            case 1:
                Boolean resumed2 = Boolean.valueOf(((androidx.lifecycle.LifecycleOwner) this.target).getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0);
                MutableState mutableState2 = (MutableState) this.owner;
                mutableState2.setValue(resumed2);
                return;
            default:
                // Other events are ignored, so the dispatcher is handed over once per creation.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
                    OnBackInvokedDispatcher invokedDispatcher = b1.n_2.a((MainActivity) this.owner);
                    c.x_2 backDispatcher = (c.x_2) this.target;
                    backDispatcher.e = invokedDispatcher;
                    backDispatcher.d(backDispatcher.g);
                    return;
                }
                return;
        }
    }
}
