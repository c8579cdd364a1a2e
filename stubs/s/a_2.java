// Stand-in for AndroidX collection's internal runtime helpers (d = throwIndexOutOfBoundsException).
package s;

public final class a_2 {
    public static void d(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
