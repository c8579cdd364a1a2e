// Stand-in for Firebase's FirebaseMessaging: generates and keeps this install's push token.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import y2.f_2;

public final class FirebaseMessaging {
    private static final Map<f_2, FirebaseMessaging> INSTANCES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public final f_2 app;
    /** The executor the token is fetched on; submit an empty task and wait on it to let a fetch finish. */
    public final ExecutorService f = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Task");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseMessaging(f_2 app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(f_2 app) {
        FirebaseMessaging instance = INSTANCES.get(app);
        if (instance == null) {
            instance = new FirebaseMessaging(app);
            INSTANCES.put(app, instance);
        }
        return instance;
    }

    public static synchronized void clearInstancesForTest() {
        for (FirebaseMessaging instance : INSTANCES.values()) {
            instance.f.shutdown();
        }
        INSTANCES.clear();
    }

    /**
     * The token for the app's sender id, made on first use and kept in the app's preferences. A new
     * token is handed to the app's messaging service as NEW_TOKEN, as the push service does.
     */
    public String blockingGetToken() {
        Context context = app.context;
        SharedPreferences prefs = context.getSharedPreferences("firebase_messaging_standin", 0);
        String key = "token|" + app.options.gcmSenderId;
        String token;
        synchronized (this) {
            token = prefs.getString(key, null);
            if (token != null) {
                return token;
            }
            // The token is built here from random bytes and never leaves the device, unlike
            // Firebase, where blockingGetToken asks the messaging backend over the network and can
            // fail.
            token = randomId(16) + ":APA91b" + randomId(100);
            prefs.edit().putString(key, token).commit();
        }
        Intent query = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (!services.isEmpty()) {
            ServiceInfo service = services.get(0).serviceInfo;
            context.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                    .setClassName(service.packageName, service.name).putExtra("token", token));
        }
        return token;
    }

    private static String randomId(int bytes) {
        byte[] raw = new byte[bytes];
        RANDOM.nextBytes(raw);
        return Base64.encodeToString(raw, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
