// Stand-in for Compose UI text's FontFamily.Resolver: resolves a weight to a platform Typeface.
package fonts;

import android.graphics.Typeface;

public class FontResolver {
    public Typeface resolve(int weight) {
        // Any weight gives only normal or bold here, with 600 and up counting as bold, while
        // Compose's resolver asks for the exact weight on API 28 and later.
        return Typeface.create(Typeface.DEFAULT, weight >= 600 ? Typeface.BOLD : Typeface.NORMAL);
    }
}
