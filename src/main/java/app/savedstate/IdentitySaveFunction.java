/*
 * A one-argument function that returns its argument unchanged; ListSaverDefaults pairs its shared
 * INSTANCE with ListItemSaver.
 */
package app.savedstate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentitySaveFunction extends Lambda implements Function1 {
    public static final IdentitySaveFunction INSTANCE = new IdentitySaveFunction(1);

    @Override
    public final Object invoke(Object o) {
        return o;
    }

    public IdentitySaveFunction(int i) {
        super(i);
    }
}
