/*
 * A zero-argument function whose invoke always returns null; EMPTY is the shared instance.
 */
package app.savedstate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyValueProvider extends Lambda implements Function0 {
    public static final EmptyValueProvider EMPTY = new EmptyValueProvider(0);

    @Override
    public final Object invoke() {
        return null;
    }

    public EmptyValueProvider(int i) {
        super(i);
    }
}
