// Stand-in for AndroidX core's ContextCompat.Api28Impl (R8 name f1.a_2): a = getMainExecutor.
package f1;

import android.content.Context;

import java.util.concurrent.Executor;

public final class a_2 {
    private a_2() {}

    public static Executor a(Context context) {
        return context.getMainExecutor();
    }
}
