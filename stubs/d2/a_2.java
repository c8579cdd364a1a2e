// Stand-in for Play services' CloudMessage: the broadcast intent of a received message.
package d2;

import android.content.Intent;

public final class a_2 {
    public final Intent e;

    public a_2(Intent intent) {
        this.e = intent;
    }
}
