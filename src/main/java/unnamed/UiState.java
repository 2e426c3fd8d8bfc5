package unnamed;

/** A text field's value: the text, the selection range and the composition range (packed ranges, or null). */
public final class UiState {
    public final String text;
    public final long selection;
    public final Long composition;

    public UiState(String text, long selection, Long composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }
}
