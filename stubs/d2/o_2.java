// Stand-in for Play services' MessengerIpcClient. There is no Play services process here, so a
// request fails as it does on a device without one.
package d2;

import android.content.Context;

import java.io.IOException;

public final class o_2 {
    private static o_2 instance;
    /** The next request id. */
    public int a;

    public static synchronized o_2 m(Context context) {
        if (instance == null) {
            instance = new o_2();
        }
        return instance;
    }

    /** sendOneWay */
    public x2.n_2 n(n_2 request) {
        x2.h_2 source = new x2.h_2();
        source.b(new IOException("MISSING_INSTANCEID_SERVICE"));
        return source.a;
    }
}
