// Stand-in for AndroidX activity's EdgeToEdge default scrims (R8 name c.l_2): a = DefaultLightScrim, b = DefaultDarkScrim.
package c;

import android.graphics.Color;

public final class l_2 {
    public static final int a = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int b = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    private l_2() {}
}
