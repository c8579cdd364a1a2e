// Stand-in for AndroidX browser's CustomTabsIntent.Builder (R8-merged into P.O_2 with an int kind): b = the
// ACTION_VIEW intent being built; a() = build, marking it a Custom Tabs intent (session extra).
package P;

import android.content.Intent;
import android.os.Bundle;

public final class O_2 {
    public final int a;
    public final Intent b = new Intent(Intent.ACTION_VIEW);

    public O_2(int kind) {
        this.a = kind;
    }

    public d2.p_2 a() {
        if (!b.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            b.putExtras(session);
        }
        // AndroidX also adds instant-apps and colour-scheme extras, which are left out here.
        b.putExtra("android.support.customtabs.extra.SHARE_STATE", 0);
        return new d2.p_2(b, null);
    }
}
