// Stand-in for AndroidX core's NotificationCompat.DecoratedCustomViewStyle (readable alias notifycompat.CustomViewStyle):
// the builder's custom views inside the system decoration.
package notifycompat;

import android.app.Notification;

public final class CustomViewStyle implements NotificationBuilder.Style {
    @Override public void apply(Notification.Builder builder, NotificationBuilder owner) {
        builder.setStyle(new Notification.DecoratedCustomViewStyle());
    }
}
