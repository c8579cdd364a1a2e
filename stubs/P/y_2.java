// Stand-in for Compose runtime's ProvidableCompositionLocal: a(value) = provides(value); the
// default comes from the factory (made once). composer.k(local) reads it.
package P;

import kotlin.jvm.functions.Function0;

public class y_2 {
    private final Function0 factory;
    private Object value;
    private boolean made;

    public y_2(Function0 defaultFactory) {
        this.factory = defaultFactory;
    }

    public n0_2 a(Object value) {
        return new n0_2(this, value);
    }

    /** the default value */
    public synchronized Object b() {
        if (!made) {
            value = factory == null ? null : factory.invoke();
            made = true;
        }
        return value;
    }
}
