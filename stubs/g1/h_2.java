// Stand-in for AndroidX core's ResourcesCompat: a = the per-thread TypedValue cache; a(context, id,
// value, style, callback, fromLayoutInflater) = load the font resource (API 26+: the platform does it).
package g1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class h_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    public static Typeface a(Context context, int id, TypedValue value, int style, Object fontCallback,
            boolean isRequestFromLayoutInflator) {
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        // The style and fontCallback arguments are ignored here, so no callback ever hears of the
        // loaded font, as AndroidX's loader tells one when it is given.
        return resources.getFont(id);
    }
}
