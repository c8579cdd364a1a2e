// Stand-in for Compose runtime's StaticProvidableCompositionLocal (staticCompositionLocalOf).
package P;

import kotlin.jvm.functions.Function0;

public class T0_2 extends y_2 {
    public T0_2(Function0 defaultFactory) {
        super(defaultFactory);
    }
}
