/*
 * Deferred action that works by kind. It returns the value as a ViewParent, registers a lifecycle
 * observer on it, calls it with false, sends an Activity's task to the background, or returns a
 * ViewModel's coroutine scope.
 */
package sequences;

import android.app.Activity;
import android.view.ViewParent;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import ir.melvator.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One action class where kind chooses what invoke() does with value. The value's runtime type must
 * match the kind, or the cast throws.
 */
public final class ThunkAction implements Function0 {
    public final int kind;
    public final Object value;

    public ThunkAction(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.value;
        switch (this.kind) {
            case 0:
                return (ViewParent) obj;
            case 1:
                J1.e_2 holder = (J1.e_2) obj;
                holder.getLifecycle().addObserver(new J1.b_2(holder, 0));
                return unit;
            case 2:
                Boolean flag = Boolean.FALSE;
                ((Function1) obj).invoke(flag);
                return unit;
            case 3:
                Activity activity = (Activity) obj;
                // A null activity is skipped; moveTaskToBack(true) works even when the activity is
                // not the root of its task.
                if (activity != null) {
                    activity.moveTaskToBack(true);
                }
                return unit;
            // Kind 4 and any other unmatched kind land here.
            default:
                return ViewModelKt.getViewModelScope((ViewModel) obj);
        }
    }
}
