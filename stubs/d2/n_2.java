// Stand-in for Play services' one-way Messenger request (id, what, data).
package d2;

import android.os.Bundle;

public final class n_2 {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final int flags;

    public n_2(int requestId, int what, Bundle data, int flags) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }
}
