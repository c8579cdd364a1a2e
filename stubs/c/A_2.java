// Stand-in for AndroidX activity's SystemBarStyle (R8 name c.A_2): the scrims for light and dark bars and the
// dark-mode test (the night mode is always auto here).
package c;

import kotlin.jvm.functions.Function1;

public final class A_2 {
    public final int a;
    public final int b;
    public final Function1 c;

    public A_2(int lightScrim, int darkScrim, Function1 detectDarkMode) {
        this.a = lightScrim;
        this.b = darkScrim;
        this.c = detectDarkMode;
    }

    public int scrim(boolean dark) {
        return dark ? b : a;
    }
}
