// Stand-in for Compose UI's InlineClassHelperKt (b = throwIllegalStateException).
package x0;

public final class a_2 {
    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
