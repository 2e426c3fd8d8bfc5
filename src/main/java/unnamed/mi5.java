package unnamed;

/**
 * Puts 128-bit Reed-Muller codewords back into 64-bit words: block i fills words 2i and 2i + 1,
 * its 32-bit words low half first (the inverse of the split before decoding).
 */
public final class mi5 {
    private mi5() {
    }

    public static void a(long[] words, v01[] blocks) {
        for (int index = 0; index < blocks.length; index++) {
            int[] parts = blocks[index].c_2;
            words[2 * index] = (parts[0] & 0xffffffffL) | ((long) parts[1] << 32);
            words[2 * index + 1] = (parts[2] & 0xffffffffL) | ((long) parts[3] << 32);
        }
    }
}
