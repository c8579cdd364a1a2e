// Stand-in for Compose foundation's ScrollExtensionsKt.scrollBy(state, delta), as the Kotlin code
// calls it: the position moves by delta at once (nothing is animated).
package x;

public final class y0_2 {
    public static void d(androidx.compose.foundation.ScrollState state, int delta) {
        state.animateScrollTo(state.a.h() + delta);
    }
}
