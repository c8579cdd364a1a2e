// Stand-in for Compose UI's TextUnit helpers (c = value). A TextUnit keeps its float value in the low
// 32 bits and its unit type in bits 32..39.
package X0;

public final class o_2 {
    public static float c(long textUnit) {
        return Float.intBitsToFloat((int) (textUnit & 0xffffffffL));
    }
}
