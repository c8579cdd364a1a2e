// Stand-in for AndroidX core's PermissionChecker.checkSelfPermission (readable alias perm.PermissionCheck).
package perm;

import android.content.Context;

public final class PermissionCheck {
    private PermissionCheck() {}

    public static int check(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
