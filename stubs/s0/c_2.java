// Stand-in for an R8-merged class: Compose UI's clip (n) and KeyEvent type (I), two cached icon
// getters (H, E; a_3 is a cache slot the project fills), closeFinally (q) and a seconds formatter (p).
package s0;

import java.util.Locale;

public final class c_2 {
    public static o0.f_2 a_3;
    private static o0.f_2 iconH;
    private static o0.f_2 iconE;

    /** Modifier.clip(shape) */
    public static b0.p_2 n(Object modifier, Object shape) {
        // Only records the shape as a named element; Compose's clip adds a graphics layer with
        // clipping on, so drawing is cut to the shape.
        return ((b0.p_2) modifier).d(new b0.p_2.Element("clip", shape));
    }

    /** KeyEvent.type: 2 key down, 1 key up, 0 unknown */
    public static int I(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN: return 2;
            case android.view.KeyEvent.ACTION_UP: return 1;
            default: return 0;
        }
    }

    /** An icon getter: the icon's path data is not part of the stand-in, so the vector has no paths. */
    public static o0.f_2 H() {
        if (iconH == null) iconH = new o0.e_2("Icon.H", 24f, 24f, 24f, 24f, 0L, 0, false, 96).b();
        return iconH;
    }

    public static o0.f_2 E() {
        if (iconE == null) iconE = new o0.e_2("Icon.E", 24f, 24f, 24f, 24f, 0L, 0, false, 96).b();
        return iconE;
    }

    /** closeFinally: closes the resource, keeping the first failure and suppressing a close failure. */
    public static void q(Object resource, Throwable cause) {
        if (resource == null) return;
        try {
            ((AutoCloseable) resource).close();
        } catch (Throwable closeFailure) {
            if (cause == null) c_2.<RuntimeException>rethrow(closeFailure);
            else cause.addSuppressed(closeFailure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable failure) throws T {
        throw (T) failure;
    }

    /** Elapsed seconds as h:mm:ss, or mm:ss under an hour. */
    public static String p(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long rest = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
