// Stand-in for Firebase's FirebaseMessagingService: turns the push service's start intents into
// onMessageReceived / onNewToken calls (on the intent worker of transport.EnhancedIntentService).
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

import transport.EnhancedIntentService;

public class FirebaseMessagingService extends EnhancedIntentService {
    /** A data message; its extras are the message (data keys plus google.* fields). */
    public static final String ACTION_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
    /** A new token in the extra "token". */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public final void processIntent(Intent intent) {
        String action = intent.getAction();
        if (ACTION_NEW_TOKEN.equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        } else if (ACTION_MESSAGE.equals(action) || "com.google.firebase.MESSAGING_EVENT".equals(action)) {
            Bundle extras = intent.getExtras();
            String type = extras != null ? extras.getString("message_type") : null;
            // Other message types are dropped here, unlike Firebase, which routes
            // "deleted_messages" to onDeletedMessages and send events and errors to onMessageSent
            // and onSendError.
            if (type == null || type.equals("gcm")) {
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
