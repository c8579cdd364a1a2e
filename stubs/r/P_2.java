// Stand-in for androidx.collection's ScatterMapKt (a = the empty metadata group); also builds the
// metadata words the stand-in maps and sets expose.
package r;

public final class P_2 {
    public static final long[] a = {0x8080808080808080L};

    /** Metadata for `count` entries kept at slots 0..count-1: one byte per slot, below 0x80 when full. */
    static long[] metadata(int count) {
        int groups = count / 8;
        long[] words = new long[groups + 2];
        for (int group = 0; group < words.length; group++) {
            long word = 0;
            for (int slot = 7; slot >= 0; slot--) {
                int index = (group << 3) + slot;
                // Full slots get 0x00 rather than seven hash bits, and no 0xFF sentinel byte is
                // written, unlike androidx.collection.
                word = (word << 8) | (index < count ? 0x00L : 0x80L);
            }
            words[group] = word;
        }
        return words;
    }

    /** Slots covered by metadata(count): 8 per group, 7 in the last. */
    static int capacity(int count) {
        return (metadata(count).length - 2) * 8 + 7;
    }
}
