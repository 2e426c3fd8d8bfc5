package unnamed;

import java.util.ArrayList;

/**
 * Text as shown in a text field, with its styled ranges. spanStyles is null for plain text
 * (callers treat null as no ranges).
 */
public final class StyledText implements CharSequence {
    public final String text;
    public final ArrayList spanStyles;

    public StyledText(String text) {
        this(text, null);
    }

    public StyledText(String text, ArrayList spanStyles) {
        this.text = text;
        this.spanStyles = spanStyles;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new StyledText(text.substring(start, end));
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StyledText && ((StyledText) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
