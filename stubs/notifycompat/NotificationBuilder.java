// Stand-in for AndroidX core's NotificationCompat.Builder (also seen as e1.j_2 and notification.NotificationBuilder):
// the project sets the fields, build() makes a real android.app.Notification with them through
// android.app.Notification.Builder. notification holds icon, when and flags set directly; number
// is the badge count the project sets.
package notifycompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.widget.RemoteViews;

import java.util.ArrayList;

public final class NotificationBuilder {
    public interface Style {
        void apply(Notification.Builder builder, NotificationBuilder owner);
    }

    static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final ArrayList<Notification.Action> actions = new ArrayList<>();
    /**
     * These are set directly and never shortened, whereas the library's setContentTitle and
     * setContentText cut text to MAX_CHARSEQUENCE_LENGTH.
     */
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence subText;
    public PendingIntent contentIntent;
    public Bitmap largeIcon;
    public boolean silent;
    public boolean usesChronometer;
    public int visibility;
    public int number;
    public int color;
    public int badgeIconType;
    public int alertLevel;
    public String category;
    public String groupKey;
    public Notification publicVersion;
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public Style style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limit(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public void setLargeIcon(Bitmap icon) {
        largeIcon = icon;
    }

    public void setStyle(Style newStyle) {
        style = newStyle;
    }

    public void addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new Notification.Action.Builder(icon == 0 ? null : Icon.createWithResource(context, icon), limit(title), intent).build());
    }

    public Notification build() {
        // Of the fields on notification, only when, icon, iconLevel, deleteIntent and flags reach
        // the platform builder; sound, vibrate, lights and defaults set there are dropped, whereas
        // the library carries them over.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setShowWhen(true)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setUsesChronometer(usesChronometer)
                .setNumber(number)
                .setCategory(category)
                .setColor(color)
                .setVisibility(visibility)
                .setPublicVersion(publicVersion)
                .setBadgeIconType(badgeIconType)
                .setGroup(groupKey)
                .setGroupAlertBehavior(alertLevel);
        if (largeIcon != null) builder.setLargeIcon(largeIcon);
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        // A silent notification alerts only through its group summary and makes no sound or vibration.
        if (silent) {
            builder.setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY).setSound(null).setVibrate(null);
            if (groupKey == null || groupKey.isEmpty()) builder.setGroup("silent");
        }
        if (contentView != null) builder.setCustomContentView(contentView);
        if (bigContentView != null) builder.setCustomBigContentView(bigContentView);
        if (style != null) style.apply(builder, this);
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
