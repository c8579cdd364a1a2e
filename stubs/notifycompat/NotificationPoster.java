// Stand-in for AndroidX core's NotificationManagerCompat (readable alias notifycompat.NotificationPoster):
// manager = the system NotificationManager, post = notify.
package notifycompat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationPoster {
    public final NotificationManager manager;

    public NotificationPoster(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void post(int id, Notification notification) {
        manager.notify(null, id, notification);
    }
}
