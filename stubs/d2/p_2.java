// Stand-in for AndroidX browser's CustomTabsIntent (R8 put it in d2): the intent and start options.
package d2;

import android.content.Intent;
import android.os.Bundle;

public final class p_2 {
    public final Intent f;
    public final Bundle g;

    public p_2(Intent intent, Bundle startAnimationBundle) {
        this.f = intent;
        this.g = startAnimationBundle;
    }
}
