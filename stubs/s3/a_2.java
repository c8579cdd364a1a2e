// Stand-in for an R8-merged class: Compose foundation's Image(painter, contentDescription, modifier,
// alignment, contentScale, alpha) (a) and emoji2's DefaultEmojiCompatConfig.create(context) (b).
package s3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

public final class a_2 {
    public static void a(n0.b_2 painter, String contentDescription, b0.p_2 modifier, Object alignment,
            Object contentScale, float alpha, P.o_2 composer, int changed) {
        // Painter, alignment, contentScale and alpha are ignored here, so nothing is drawn, while
        // Compose's Image draws the painter with them.
        runtime.UiNode image = runtime.UiNode.open(composer, "Image", modifier);
        if (contentDescription != null) image.description = contentDescription;
        runtime.UiNode.close(composer);
    }

    /** The config for the system's emoji font provider, or null when the device has none. */
    public static x1.q_2 b(Object context) {
        Intent query = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : ((Context) context).getPackageManager().queryIntentContentProviders(query, 0)) {
            if (info.providerInfo != null && info.providerInfo.applicationInfo != null
                    && (info.providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new x1.q_2(new x1.p_2());
            }
        }
        return null;
    }
}
