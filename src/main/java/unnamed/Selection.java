package unnamed;

/** A text selection's direction: reversed runs from the end back to the start. */
public final class Selection {
    public final boolean reversed;

    public Selection(boolean reversed) {
        this.reversed = reversed;
    }
}
