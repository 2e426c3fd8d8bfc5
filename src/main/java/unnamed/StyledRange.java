package unnamed;

/** A styled range of a StyledText: item applies from start (inclusive) to end (exclusive). */
public final class StyledRange {
    public final Object item;
    public final int start;
    public final int end;

    public StyledRange(Object item, int start, int end) {
        this.item = item;
        this.start = start;
        this.end = end;
    }
}
