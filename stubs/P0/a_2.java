// Stand-in for an R8-merged class P0.a_2 holding a context: AndroidX biometric's BiometricManager.DefaultInjector
// and emoji2's default config loader (a = the context).
package P0;

import android.content.Context;

public final class a_2 {
    public final Context a;
    public final int kind;

    public a_2(Context context, int kind) {
        this.a = context;
        this.kind = kind;
    }
}
