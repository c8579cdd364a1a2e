/*
 * A two-argument function whose behaviour is set by mode. Mode 0, used by INSTANCE, ignores the
 * holder and returns the second argument. Any other mode turns a D0_2 into a two-item list of
 * state.a.h() and whether state.f holds b0_2.Vertical. It checks each non-null item against the
 * holder's registry and returns a copy of the list.
 */
package app.savedstate;

import E.D0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import x.b0_2;

public final class ListItemSaver extends Lambda implements Function2 {
    public static final ListItemSaver INSTANCE = new ListItemSaver(2, 0);
    public final int mode;

    public ListItemSaver(int i, int mode) {
        super(i);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object owner, Object o2) {
        switch (this.mode) {
            case 0:
                Y.b_2 ignored = (Y.b_2) owner;
                return o2;
            default:
                Y.b_2 holder = (Y.b_2) owner;
                D0_2 state = (D0_2) o2;
                List<Object> list = CollectionsKt.listOf(
                        state.a.h(),
                        ((b0_2) state.f.getValue()) == b0_2.Vertical
                );
                for (Object item : list) {
                    if (item != null) {
                        // When the holder has no registry, items are not checked.
                        final StateRegistry registry = holder.f;
                        if (registry != null && !registry.canBeSaved(item))
                            throw new IllegalArgumentException("item can't be saved");
                    }
                }
                return !list.isEmpty() ? new ArrayList<>(list) : null;
        }
    }
}
