// Stand-in for Compose UI's SemanticsPropertiesKt (a = its delegated-property table, d = contentDescription).
package I0;

import java.util.Collections;

public final class s_2 {
    public static final kotlin.reflect.KProperty[] a = new kotlin.reflect.KProperty[32];

    public static void d(i_2 receiver, String description) {
        q_2.ContentDescription.a(receiver, Collections.singletonList(description));
    }
}
