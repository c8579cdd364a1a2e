// Stand-in for Firebase's FirebaseApp: keeps the apps initialised in this process.
package y2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public static final String DEFAULT_NAME = "[DEFAULT]";
    private static final List<f_2> APPS = new ArrayList<>();

    public final Context context;
    public final String name;
    public final h_2 options;

    private f_2(Context context, String name, h_2 options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    /** getApps: the apps initialised so far. */
    public static List<f_2> b() {
        synchronized (APPS) {
            return new ArrayList<>(APPS);
        }
    }

    /** getInstance: the default app. */
    public static f_2 c() {
        synchronized (APPS) {
            for (f_2 app : APPS) {
                if (app.name.equals(DEFAULT_NAME)) {
                    return app;
                }
            }
        }
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
    }

    /** initializeApp(context, options) under the default name. */
    public static f_2 g(Context context, h_2 options) {
        synchronized (APPS) {
            for (f_2 app : APPS) {
                if (app.name.equals(DEFAULT_NAME)) {
                    throw new IllegalStateException("FirebaseApp name " + DEFAULT_NAME + " already exists!");
                }
            }
            Context appContext = context.getApplicationContext();
            f_2 app = new f_2(appContext != null ? appContext : context, DEFAULT_NAME, options);
            APPS.add(app);
            return app;
        }
    }

    /** For runs that start a fresh Application in the same process (as the real test hook). */
    public static void clearInstancesForTest() {
        synchronized (APPS) {
            APPS.clear();
        }
        // Unlike FirebaseApp.clearInstancesForTest, which only clears the app list, this also
        // clears the messaging instances.
        com.google.firebase.messaging.FirebaseMessaging.clearInstancesForTest();
    }
}
