// Stand-in for AndroidX core's ContextCompat.checkSelfPermission (R8 name f1.b_2.a).
package f1;

import android.content.Context;

public final class b_2 {
    private b_2() {}

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
