// Stand-in for an R8-merged class G.r_2: Compose saveable's Saver (listSaver: tag, save, restore),
// AndroidX savedstate's SavedStateRegistry (V = registerSavedStateProvider) and AndroidX loader's
// LoaderManager (I = getInstance, B = dump; no loaders, so nothing is printed).
package G;

import java.io.PrintWriter;
import java.util.LinkedHashMap;

public final class r_2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final LinkedHashMap<String, Object> providers = new LinkedHashMap<>();

    public r_2() {
        this(0, null, null);
    }

    public r_2(int tag, Object save, Object restore) {
        this.a = tag;
        this.b = save;
        this.c = restore;
    }

    public void V(String key, Object provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    public static r_2 I(Object owner) {
        return new r_2();
    }

    public void B(String prefix, PrintWriter writer) {
    }
}
