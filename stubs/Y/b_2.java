// Stand-in for Compose saveable's SaveableHolder (rememberSaveable's holder): e saver, f registry,
// g key, h value, i inputs, j registry entry; d() registers the value provider with the registry.
package Y;

import app.savedstate.StateRegistry;
import app.savedstate.ValueSaver;
import kotlin.jvm.functions.Function0;

public final class b_2 {
    public ValueSaver e;
    public StateRegistry f;
    public String g;
    public Object h;
    public Object[] i;
    public c_2 j;

    public b_2(ValueSaver saver, StateRegistry registry, String key, Object value, Object[] inputs) {
        this.e = saver;
        this.f = registry;
        this.g = key;
        this.h = value;
        this.i = inputs;
    }

    /**
     * Compose's register() also requires the entry to be unset and the value to be saveable; this
     * stub checks neither.
     */
    public void d() {
        StateRegistry registry = f;
        if (registry != null) {
            Function0 provider = () -> e.save(this, h);
            j = registry.register(g, provider);
        }
    }
}
