// Stand-in for Compose UI's canBeSavedToBundle (R8 name B0.X_2.c): whether a value can go into the
// saved-instance-state Bundle. A state holder is judged by the value it holds; a Kotlin lambda is not
// savable although it is Serializable; otherwise the value must be of a type a Bundle takes.
package B0;

import android.os.Binder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import java.io.Serializable;

public final class X_2 {
    private static final Class<?>[] ACCEPTABLE = {
            Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class, Size.class, SizeF.class
    };

    public static boolean c(Object value) {
        // A held state is judged by its value whatever its mutation policy; Compose returns false
        // for a state with a custom policy.
        if (value instanceof P.g0_2) {
            Object held = ((P.g0_2) value).getValue();
            return held == null || c(held);
        }
        if (value instanceof P.d0_2 || value instanceof P.e0_2) {
            return true;
        }
        if (value instanceof kotlin.Function && value instanceof Serializable) {
            return false;
        }
        for (Class<?> type : ACCEPTABLE) {
            if (type.isInstance(value)) {
                return true;
            }
        }
        return false;
    }
}
