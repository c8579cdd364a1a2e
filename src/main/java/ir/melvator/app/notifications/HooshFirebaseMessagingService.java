/*
 * Receives Firebase push messages and new tokens. A message becomes a notification only when push
 * is enabled, a user is registered in the device preferences, and its recipientId equals the user
 * stored in the native_push_v2 preferences. It then gets a checked link, a key, a category and
 * trimmed text, and is passed to AppServices.notifier with a foreground flag. A new token is saved
 * as pending_token before a PushRegistration coroutine is launched for it on the service's IO
 * scope.
 */
package ir.melvator.app.notifications;

import app.AppServices;

import app.notify.AppNotifier;


import app.session.PushRegistration;
import app.session.SupabaseClient;

import android.content.SharedPreferences;
import android.util.Log;

import app.notify.NotificationCategory;
import app.notify.NotificationData;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class HooshFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Lives as long as the service. The SupervisorJob keeps one failed registration coroutine from
     * cancelling the scope for later tokens, and Dispatchers.IO keeps that work off the main
     * thread.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        SupabaseClient repository = AppServices.client;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("client");
            repository = null;
        }
        // Both checks read the same device preferences: push must be switched on and
        // registered_user must be non-blank. Otherwise the message is dropped without any
        // notification.
        if (repository.getDevicePreferences().getBoolean("push_enabled", false)) {
            SupabaseClient appRepository = AppServices.client;
            String noUser = null;
            if (appRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("client");
                appRepository = null;
            }
            String registeredUser = appRepository.getDevicePreferences().getString("registered_user", null);
            if (registeredUser != null && !StringsKt.isBlank(registeredUser)) {
                String pushUser = getSharedPreferences("native_push_v2", 0).getString("registered_user", noUser);
                // A second copy of the user lives in native_push_v2. The payload's recipientId
                // must equal it exactly, so a message addressed to any other account is ignored.
                if (pushUser != null && Intrinsics.areEqual(remoteMessage.getData().get("recipientId"), pushUser)) {
                    String href = remoteMessage.getData().get("href");
                    // Only app-relative paths survive: a link must start with a single slash,
                    // contain no backslash and be at most 500 characters. For example, an absolute
                    // URL or //host is cleared here and becomes /notifications below, while
                    // /planner/7 is kept.
                    if (href != null && !StringsKt.startsWith(href, "/", false) || (href != null && StringsKt.startsWith(href, "//", false)) || (href != null && StringsKt.contains(href, '\\', false)) || (href != null && href.length() > 500)) {
                        href = null;
                    }
                    if (href == null) {
                        href = "/notifications";
                    }
                    String source = remoteMessage.getData().get("source");
                    String notificationId = remoteMessage.getData().get("notificationId");
                    // Only the sources notification and community_reply can produce a composed
                    // key; any other source is treated as absent for key building.
                    if (source != null) {
                        if (!Intrinsics.areEqual(source, "notification") && !Intrinsics.areEqual(source, "community_reply")) {
                            source = null;
                        }
                    } else {
                        source = null;
                    }
                    // The id must be exactly 36 characters of hex digits and dashes, as in a UUID.
                    // A source of notification with such an id gives the key notification:<id>.
                    String validId = (source == null || notificationId == null || !Pattern.compile("^[0-9a-fA-F-]{36}$").matcher(notificationId).matches()) ? null : notificationId;
                    String composedKey = validId != null ? source + ":" + validId : null;
                    String key = composedKey;
                    // The key is chosen in this order: the payload's non-blank notificationKey,
                    // then the message id from the raw bundle, then the synthetic key built below.
                    if (key == null) {
                        composedKey = remoteMessage.getData().get("notificationKey");
                        if (composedKey == null || StringsKt.isBlank(composedKey)) {
                            composedKey = null;
                        }
                        String payloadKey = composedKey;
                        key = payloadKey;
                        if (payloadKey == null) {
                            String messageId = remoteMessage.bundle.getString("google.message_id");
                            if (messageId == null) {
                                messageId = remoteMessage.bundle.getString("message_id");
                            }
                            // A blank message id is discarded, and a missing one leaves key null.
                            key = messageId != null ? StringsKt.isBlank(messageId) ? null : messageId : key;
                            if (key == null) {
                                // Fall back to source, target and send time as the notification key.
                                String sourceName = remoteMessage.getData().get("source");
                                if (sourceName == null) {
                                    sourceName = "";
                                }
                                String prefix = sourceName;
                                long sentTime = 0;
                                // The send time may arrive as a Long or as a numeric String.
                                // Anything else, or a String that fails to parse, leaves sentTime
                                // at 0.
                                Object sentTimeValue = remoteMessage.bundle.get("google.sent_time");
                                Long parsed = sentTimeValue instanceof Long ? (Long) sentTimeValue : null;
                                if (parsed == null) {
                                    if (sentTimeValue instanceof String) {
                                        try {
                                            parsed = Long.valueOf(Long.parseLong((String) sentTimeValue));
                                        } catch (NumberFormatException e) {
                                            Log.w("FirebaseMessaging", "Invalid sent time: " + sentTimeValue);
                                        }
                                    }
                                }
                                Long parsedTime = parsed;
                                // Example: source timer, href /study-timer and send time 12345
                                // give timer:/study-timer:12345. With no source and no time the
                                // key is :/notifications:0.
                                if (parsedTime != null) {
                                    long value = parsedTime.longValue();
                                    sentTime = value;
                                    key = prefix + ":" + href + ":" + sentTime;
                                } else {
                                    key = prefix + ":" + href + ":" + sentTime;
                                }
                            }
                        }
                    }
                    AppNotifier appNotifier = AppServices.notifier;
                    if (appNotifier == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notifier");
                        appNotifier = null;
                    }
                    String title = remoteMessage.getData().get("title");
                    // The title is cut to 100 characters and the body to 300. A missing field
                    // falls back to the fixed default text.
                    String truncatedTitle = title != null ? StringsKt.take(title, 100) : null;
                    if (truncatedTitle == null) {
                        truncatedTitle = "\u0627\u067e \u0646\u0645\u0648\u0646\u0647";
                    }
                    String notificationTitle = truncatedTitle;
                    String body = remoteMessage.getData().get("body");
                    String truncatedBody = body != null ? StringsKt.take(body, 300) : null;
                    if (truncatedBody == null) {
                        truncatedBody = "\u0627\u0639\u0644\u0627\u0646 \u062a\u0627\u0632\u0647\u200c\u0627\u06cc \u062f\u0627\u0631\u06cc.";
                    }
                    String notificationBody = truncatedBody;
                    // category is preferred, and source is used only when category is missing.
                    String category = remoteMessage.getData().get("category");
                    if (category == null) {
                        category = remoteMessage.getData().get("source");
                    }
                    String categoryName = category;
                    // Checks run in this order and the first match wins, using either the category
                    // name or the href prefix. So category timer with href /community/5 becomes
                    // Message, and anything unmatched is General.
                    NotificationCategory notificationCategory = (Intrinsics.areEqual(categoryName, "message") || StringsKt.startsWith(href, "/community", false)) ? NotificationCategory.Message : (Intrinsics.areEqual(categoryName, "consultant") || StringsKt.startsWith(href, "/consult", false) || StringsKt.startsWith(href, "/my-consultant", false)) ? NotificationCategory.Consultant : (Intrinsics.areEqual(categoryName, "timer") || StringsKt.startsWith(href, "/study-timer", false)) ? NotificationCategory.Timer : (Intrinsics.areEqual(categoryName, "study") || StringsKt.startsWith(href, "/planner", false) || StringsKt.startsWith(href, "/study-plans", false)) ? NotificationCategory.Study : (Intrinsics.areEqual(categoryName, "account") || StringsKt.startsWith(href, "/subscription", false)) ? NotificationCategory.Account : NotificationCategory.General;
                    String unread = remoteMessage.getData().get("unreadCount");
                    // A missing or non-numeric count becomes 0, and a numeric one is clamped to
                    // 0..999, so 1500 gives 999 and -3 gives 0. The sender is cut to 80
                    // characters.
                    Integer unreadCount = unread != null ? StringsKt.toIntOrNull(unread) : null;
                    String sender = remoteMessage.getData().get("sender");
                    // The second argument is true while AppServices counts at least one active
                    // activity.
                    appNotifier.notifyIfNeeded(new NotificationData(key, notificationTitle, notificationBody, href, notificationCategory, unreadCount != null ? RangesKt.coerceIn(unreadCount.intValue(), 0, 999) : 0, sender != null ? StringsKt.take(sender, 80) : null), AppServices.inForeground > 0);
                }
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The token is written to native_push_v2 with apply() before registration is launched, so
        // it is on record before the coroutine runs.
        SharedPreferences sharedPreferences = getSharedPreferences("native_push_v2", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pending_token", token);
        editor.apply();
        // Registration runs on the service's IO scope rather than the calling thread, so
        // onNewToken returns right away.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushRegistration(token));
    }
}
