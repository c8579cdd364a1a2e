/*
 * A zero-argument task that copies new settings onto a Y.b_2 holder: registry, key, saver, value
 * and inputs. It records whether the registry object or the key string differs from what the
 * holder had. Only when one of them changed, and the holder has an entry in j, does it call N() on
 * that entry, clear j and call holder.d(). The saver, value and inputs are always overwritten and
 * never count as a change on their own.
 */
package app.savedstate;

import A0.I0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateUpdateTask extends Lambda implements Function0 {
    public final Y.b_2 store;
    public final ValueSaver saver;
    public final StateRegistry registry;
    public final String key;
    public final Object value;
    public final Object[] inputs;

    public StateUpdateTask(Y.b_2 store, ValueSaver saver, StateRegistry stateRegistry, String str, Object obj,
                           Object[] objArr) {
        super(0);
        this.store = store;
        this.saver = saver;
        this.registry = stateRegistry;
        this.key = str;
        this.value = obj;
        this.inputs = objArr;
    }

    @Override
    public final Object invoke() {
        boolean changed = true;
        boolean registryChanged = false;
        Y.b_2 holder = this.store;

        StateRegistry stateRegistry = holder.f;
        StateRegistry newRegistry = this.registry;
        if (stateRegistry != newRegistry) {
            holder.f = newRegistry;
            registryChanged = true;
        }

        String string = holder.g;
        String newKey = this.key;
        // A new key sets changed to true; an equal key leaves changed equal to registryChanged, so
        // the same registry and key give false.
        if (!Intrinsics.areEqual(string, newKey))
            holder.g = newKey;
        else changed = registryChanged;

        holder.e = this.saver;
        holder.h = this.value;
        holder.i = inputs;

        Y.c_2 entry = holder.j;
        // With no entry stored, a change only updates the fields and d() is not called.
        if (entry != null && changed) {
            ((I0_2) entry).N();
            holder.j = null;
            holder.d();
        }
        return Unit.INSTANCE;
    }
}
