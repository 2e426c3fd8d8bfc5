/*
 * Stores the bits row by row in 32-bit ints, each row padded to whole ints so that row y starts at
 * y * rowSize. get and set locate a bit by word offset and by bit position within the word, and
 * toString draws the grid as text.
 */
package unnamed;

/** A two-dimensional matrix of bits, x to the right and y down; a set bit is a dark pixel. */
public final class BitGrid {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitGrid(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        // Rounds up: width 33 needs 2 ints per row, while width 32 needs one.
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        int offset = y * rowSize + (x / 32);
        // x & 0x1f is x mod 32; for example x 37 at y 1 with rowSize 2 reads word 3, bit 5.
        return ((bits[offset] >>> (x & 0x1f)) & 1) != 0;
    }

    public void set(int x, int y) {
        int offset = y * rowSize + (x / 32);
        bits[offset] |= 1 << (x & 0x1f);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(height * (width + 1));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each cell takes two characters, "X " or two spaces, so columns line up.
                result.append(get(x, y) ? "X " : "  ");
            }
            result.append('\n');
        }
        return result.toString();
    }
}
