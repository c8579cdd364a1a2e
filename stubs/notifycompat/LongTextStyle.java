// Stand-in for AndroidX core's NotificationCompat.BigTextStyle (readable alias notifycompat.LongTextStyle).
package notifycompat;

import android.app.Notification;

public final class LongTextStyle implements NotificationBuilder.Style {
    public CharSequence text;

    @Override public void apply(Notification.Builder builder, NotificationBuilder owner) {
        // The text is not shortened to MAX_CHARSEQUENCE_LENGTH, unlike the library's bigText.
        builder.setStyle(new Notification.BigTextStyle().bigText(text));
    }
}
