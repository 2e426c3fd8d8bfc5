package unnamed;

/**
 * Tables of HQC's Reed-Solomon code over GF(2^8) with primitive element alpha = 2: the powers
 * {@link #e} (e[i] = alpha^i), the logarithms {@link #d} (d[alpha^i] = i, d[0] = 0), and the
 * syndrome tables {@link #a}, {@link #b}, {@link #c} for the codes of length 46 (delta 15), 56
 * (delta 16) and 90 (delta 29): row i, column j - 1 holds alpha^((i + 1) * j).
 */
public final class ts5 {
    public static final int[] e = new int[256];
    public static final int[] d = new int[256];

    static {
        int element = 1;
        for (int power = 0; power < 255; power++) {
            e[power] = element;
            d[element] = power;
            element = qg5.d(element, 2);
        }
        e[255] = 1;
    }

    public static final int[][] a = powers(15, 46);
    public static final int[][] b = powers(16, 56);
    public static final int[][] c = powers(29, 90);

    private ts5() {
    }

    private static int[][] powers(int delta, int length) {
        int[][] table = new int[2 * delta][length - 1];
        for (int row = 0; row < 2 * delta; row++) {
            for (int column = 1; column < length; column++) {
                table[row][column - 1] = e[((row + 1) * column) % 255];
            }
        }
        return table;
    }

    /**
     * The 2·delta syndromes of the received word of the given length: syndromes[i] is the word
     * as a polynomial evaluated at alpha^(i + 1), using the matching table.
     */
    public static void c(int[] syndromes, byte[] received, int delta, int length, int[][] table) {
        for (int row = 0; row < 2 * delta; row++) {
            int syndrome = received[0] & 0xff;
            for (int column = 1; column < length; column++) {
                syndrome ^= qg5.d(received[column] & 0xff, table[row][column - 1]);
            }
            syndromes[row] = syndrome;
        }
    }
}
