/*
 * Shows each notification from the notifier's flow as a message in the shell, building the text
 * from the notification and the current preview setting.
 */
package app.offline

import app.notify.AppNotifier
import app.notify.NotificationData
import app.session.SettingsHolder
import kotlinx.coroutines.flow.Flow

/**
 * While collected, the notifier's in-app flow has a subscriber, so a notification that arrives
 * with an activity started is shown as the shell's notice instead of being posted: its title and,
 * when previews are allowed, its text.
 */
suspend fun AppNotifier.inAppNotices(controller: HybridViewModel) {
    @Suppress("UNCHECKED_CAST")
    (target as Flow<NotificationData>).collect { data ->
        val preview = (prefs as SettingsHolder).notificationSettings.value.showPreview
        controller.showMessage(if (preview) "${data.title}\n${data.body}" else data.title)
    }
}
