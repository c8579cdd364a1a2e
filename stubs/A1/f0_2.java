// Stand-in for R8 outlines merged into one class: data-class hashCode steps (b float, d String,
// e boolean), toString's last append (n), and Compose's SetCompositeKeyHash update (s).
package A1;

public final class f0_2 {
    public static int b(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static int d(int hash, int factor, String value) {
        return (hash + java.util.Objects.hashCode(value)) * factor;
    }

    public static int e(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static String n(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** composer.updateRememberedValue(hash); composer.apply(hash, setter): no layout node to set. */
    public static void s(int hash, P.o_2 composer, int applied, Object setter) {
        composer.g0(hash);
    }
}
