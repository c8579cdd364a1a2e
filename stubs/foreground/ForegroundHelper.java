// Stand-in for AndroidX core's ServiceCompat.startForeground as the app calls it (id 7303, special-use type).
package foreground;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public final class ForegroundHelper {
    private ForegroundHelper() {}

    public static void start(Service service, Notification notification) {
        service.startForeground(7303, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }
}
