// Stand-in for Compose UI's TextUnit helpers (c = value, textUnit = pack, checkSpecified = checkArithmetic).
// A TextUnit keeps its float value in the low 32 bits and its unit type in bits 32..39.
package X0;

public final class o_2 {
    public static float c(long textUnit) {
        return Float.intBitsToFloat((int) (textUnit & 0xffffffffL));
    }

    public static long textUnit(float value, long unitType) {
        return unitType | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    public static void checkSpecified(long textUnit) {
        if ((textUnit & 0xff00000000L) == 0) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }
}
