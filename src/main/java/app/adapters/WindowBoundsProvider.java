/*
 * Declares one operation that supplies a bounds Rect for a given Activity.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
    Rect getBounds(Activity activity);
}
