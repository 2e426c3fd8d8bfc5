package unnamed;

/** One Reed-Muller codeword of 128 bits as four 32-bit words (HQC's ReedMuller.Codeword). */
public final class Lane {
    public final int kind;
    public final int[] words = new int[4];

    public Lane(int kind) {
        this.kind = kind;
    }
}
