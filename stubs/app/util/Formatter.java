// Stand-in for R8 outlines that landed in app.util.Formatter: data-class hashCode steps (hashBoolean,
// hashInt, hashString: (hash + hash of value) * factor) and a string concatenation (format).
package app.util;

import java.util.Objects;

public final class Formatter {
    private Formatter() {
    }

    public static int hashBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int hashInt(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    public static int hashString(int hash, int factor, String value) {
        return (hash + Objects.hashCode(value)) * factor;
    }

    public static String format(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
