// Stand-in for Compose material3's MaterialTheme(colorScheme, shapes, typography, content): the
// scheme is provided as LocalColorScheme to the content.
package M;

import kotlin.jvm.functions.Function2;

public final class z_2 {
    public static void a(j_2 colorScheme, Object shapes, Object typography, X.d_2 content, P.o_2 composer, int changed,
            int defaults) {
        // Shapes and typography are not provided here, unlike Compose.
        composer.provide(l_2.a.a(colorScheme));
        ((Function2) content).invoke(composer, 0);
        composer.unprovide();
    }
}
