package unnamed;

/** The editable text of an edit buffer. */
public final class GapText {
    private final StringBuilder builder;

    public GapText(String text) {
        this.builder = new StringBuilder(text);
    }

    public int length() {
        return builder.length();
    }

    public char charAt(int index) {
        return builder.charAt(index);
    }

    /** Replaces [start, end) with text. */
    public void replace(int start, int end, String text) {
        builder.replace(start, end, text);
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
