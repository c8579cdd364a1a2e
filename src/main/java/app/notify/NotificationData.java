/*
 * Immutable value handed to the notifier: all seven fields are final and set only in the
 * constructor. Because the id is the hash of notificationId, posting a second item with the same
 * key reuses that id, and the platform replaces the earlier notification.
 */
package app.notify;

/** One notification to show: its key, texts, tap target, category, badge count and sender. */
public final class NotificationData {
    /** Dedupe key; its hash is also the posted notification's id. */
    public final String notificationId;
    public final String title;
    public final String body;
    /** App-relative path the tap opens. */
    public final String deepLink;
    public final NotificationCategory category;
    /** The unread count shown on the badge. */
    public final int unreadCount;
    public final String senderName;

    public NotificationData(String notificationId, String title, String body, String deepLink,
                            NotificationCategory category, int unreadCount, String senderName) {
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
        this.deepLink = deepLink;
        this.category = category;
        this.unreadCount = unreadCount;
        this.senderName = senderName;
    }
}
