// Stand-in for Play services' Preconditions (checkNotEmpty).
package h2;

public final class o_2 {
    public static String c(String value, Object errorMessage) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return value;
    }
}
