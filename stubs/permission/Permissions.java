// Stand-in for AndroidX core's ContextCompat.checkSelfPermission (readable alias permission.Permissions).
package permission;

import android.content.Context;

public final class Permissions {
    private Permissions() {}

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
