package unnamed;

/** The text being edited, with its selection and the range the input method is composing. */
public final class EditBuffer {
    public final Object text;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditBuffer(String text, long selection) {
        this.text = new GapText(text);
        this.selectionStart = TextSpan.min(selection);
        this.selectionEnd = TextSpan.max(selection);
    }

    /** The composing range, or null when nothing is being composed. */
    public TextSpan composition() {
        if (compositionStart == -1) {
            return null;
        }
        return new TextSpan(TextRanges.pack(compositionStart, compositionEnd));
    }

    /** Replaces [start, end) with text and puts the cursor after it, ending any composition. */
    public void replace(int start, int end, String replacement) {
        ((GapText) text).replace(start, end, replacement);
        selectionStart = start + replacement.length();
        selectionEnd = selectionStart;
        compositionStart = -1;
        compositionEnd = -1;
    }
}
