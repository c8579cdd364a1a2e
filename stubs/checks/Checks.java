// Stand-in for Compose UI text's throwIllegalArgumentException (an outlined require failure).
package checks;

public final class Checks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
