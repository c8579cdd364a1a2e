// Stand-in for AndroidX core's NotificationCompat.MessagingStyle.Message (readable alias notifycompat.ConversationMessage).
package notifycompat;

public final class ConversationMessage {
    public final CharSequence text;
    public final long timestamp;
    public final MessageSender sender;

    public ConversationMessage(CharSequence text, long timestamp, MessageSender sender) {
        this.text = text;
        this.timestamp = timestamp;
        this.sender = sender;
    }
}
