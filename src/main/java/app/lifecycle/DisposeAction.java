/*
 * Implements the single a() method of P.D_2 and chooses the work by kind; owner and value hold the
 * two objects that kind needs. Kind 4 expects a LifecycleRegistry and an observer, kind 5 an
 * Activity and a MutableState holding an Integer, kind 6 NativeGuideAnchors and a GuideTarget, and
 * every other kind a LifecycleOwner and an observer. A wrong pairing fails with ClassCastException
 * only when a() runs.
 */
package app.lifecycle;

import androidx.compose.runtime.MutableState;

import android.app.Activity;

import app.offline.GuideTarget;
import app.offline.NativeGuideAnchors;

/**
 * What a DisposableEffect undoes when it leaves the composition, chosen by kind. Kinds 4 and 7
 * remove a lifecycle observer, kind 5 gives the activity back the orientation it requested before
 * a lock, kind 6 forgets a guide target's anchor.
 */
public final class DisposeAction implements P.D_2 {
    public final int kind;
    public final Object owner;
    public final Object value;

    public DisposeAction(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 4:
                ((androidx.lifecycle.LifecycleRegistry) this.owner).removeObserver((androidx.lifecycle.LifecycleEventObserver) this.value);
                return;
            case 5:
                Integer requested = (Integer) ((MutableState) this.value).getValue();
                // A null saved value leaves the current orientation in place.
                if (requested != null) {
                    ((Activity) this.owner).setRequestedOrientation(requested.intValue());
                }
                return;
            case 6:
                ((NativeGuideAnchors) this.owner).anchors.remove((GuideTarget) this.value);
                return;
            default:
                ((androidx.lifecycle.LifecycleOwner) this.owner).getLifecycle().removeObserver((androidx.lifecycle.LifecycleEventObserver) this.value);
                return;
        }
    }
}
