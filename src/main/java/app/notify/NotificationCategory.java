/*
 * Each constant carries two fixed strings: channelId, the channel it posts to, and category, the
 * NotificationCompat category. Message and Consultant share the msg category but keep separate
 * channels, so each can be set apart in the system settings.
 */
package app.notify;

/**
 * What a notification is about. AppNotifier switches on the ordinal, so the order is fixed. Each
 * category posts to its own channel (HooshApplication creates them) with a NotificationCompat
 * category.
 */
public enum NotificationCategory {
    Message("messages", "msg"),
    Consultant("consultant", "msg"),
    // Study and General prefer the older study_reminders and general_updates channels once the
    // user has changed them (AppNotifier.resolveChannelId).
    Study("study_reminders_v2", "reminder"),
    Timer("study_timer", "alarm"),
    Account("important_account", "status"),
    General("general_updates_v2", "recommendation");

    public final String channelId;
    public final String category;

    NotificationCategory(String channelId, String category) {
        this.channelId = channelId;
        this.category = category;
    }
}
