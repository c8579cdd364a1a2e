// Stand-in for FirebaseMessaging's R8 lambda that fetches the token on its executor (kind 6, getToken).
package A1;

import com.google.firebase.messaging.FirebaseMessaging;

public final class f_2 implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;
    public final x2.h_2 source;

    public f_2(int kind, FirebaseMessaging messaging, x2.h_2 source) {
        if (kind != 6) {
            throw new IllegalArgumentException("unknown kind " + kind);
        }
        this.kind = kind;
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        String token;
        try {
            token = messaging.blockingGetToken();
        } catch (Exception e) {
            source.b(e);
            return;
        }
        source.a(token);
    }
}
