// Stand-in for Compose UI's Constraints helpers. The stand-in packs constraints as maxWidth in the
// high 32 bits and maxHeight in the low 32 bits; Integer.MAX_VALUE means unbounded.
package X0;

public final class a_2 {
    /** hasBoundedHeight */
    public static boolean c(long constraints) {
        return g(constraints) != Integer.MAX_VALUE;
    }

    /** maxHeight */
    public static int g(long constraints) {
        return (int) (constraints & 0xffffffffL);
    }
}
