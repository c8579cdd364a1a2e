// Stand-in for Compose UI text's TextRange helpers (a = equals, b = collapsed). A TextRange packs
// start in the high 32 bits and end in the low 32 bits.
package L0;

public final class K {
    public static boolean a(long first, long second) {
        return first == second;
    }

    public static boolean b(long range) {
        return (int) (range >> 32) == (int) range;
    }
}
