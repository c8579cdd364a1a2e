// Stand-in for AndroidX core's NotificationCompat.MessagingStyle (readable alias notifycompat.ConversationStyle):
// a platform MessagingStyle for the user with the messages in order.
package notifycompat;

import android.app.Notification;

import java.util.ArrayList;

public final class ConversationStyle implements NotificationBuilder.Style {
    public final MessageSender user;
    public final ArrayList<ConversationMessage> messages = new ArrayList<>();

    public ConversationStyle(MessageSender user) {
        this.user = user;
    }

    @Override public void apply(Notification.Builder builder, NotificationBuilder owner) {
        // Only the user and the messages are passed on; no conversation title or
        // group-conversation flag is set, as the library allows.
        Notification.MessagingStyle style = new Notification.MessagingStyle(user.toPerson());
        for (ConversationMessage message : messages) {
            style.addMessage(new Notification.MessagingStyle.Message(message.text, message.timestamp,
                    message.sender == null ? null : message.sender.toPerson()));
        }
        builder.setStyle(style);
    }
}
