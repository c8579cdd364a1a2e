// Stand-in for AndroidX activity's SystemBarStyle.Companion (R8 name c.z_2): f = the auto style's detectDarkMode,
// true when the resources' configuration is in night mode.
package c;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class z_2 {
    public static final Function1<Object, Object> f = resources ->
            (((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

    private z_2() {}
}
