package unnamed;

/** A PDF417 codeword found in a column: its row number and value. */
public final class Codeword {
    public int rowNumber;
    public final int value;

    public Codeword(int rowNumber, int value) {
        this.rowNumber = rowNumber;
        this.value = value;
    }
}
