/*
 * Holds a text field value whose selection is clamped into the text's bounds at construction,
 * while the composing range is kept as given.
 */
package unnamed;

/** A text field's value after edits: its text, the packed selection and the composing range. */
public final class EditedValue implements FieldValue {
    public final StyledText text;
    public final long selection;
    public final TextSpan composition;

    public EditedValue(StyledText text, long selection, TextSpan composition) {
        this.text = text;
        int length = text.length();
        // Each end is clamped to [0, length] on its own, so with length 5 a selection of (3, 9)
        // becomes (3, 5) and (-2, 1) becomes (0, 1).
        int start = Math.max(0, Math.min(TextSpan.start(selection), length));
        int end = Math.max(0, Math.min(TextSpan.end(selection), length));
        this.selection = TextRanges.pack(start, end);
        this.composition = composition;
    }

    @Override
    public String toString() {
        return "TextFieldValue(text='" + text + "', selection=" + TextSpan.describe(selection)
                + ", composition=" + composition + ')';
    }
}
