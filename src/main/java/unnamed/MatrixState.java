package unnamed;

/** Codeword packing of HQC (its Utils). */
public final class MatrixState {
    private MatrixState() {
    }

    /** Packs the codewords' 32-bit words into out, two to a 64-bit word, low word first. */
    public static void unpack(long[] out, Lane[] lanes) {
        int index = 0;
        for (Lane lane : lanes) {
            int[] words = lane.words;
            for (int i = 0; i < words.length && (index >> 1) < out.length; i += 2) {
                out[index >> 1] = (words[i] & 0xffffffffL) | ((long) words[i + 1] << 32);
                index += 2;
            }
        }
    }
}
