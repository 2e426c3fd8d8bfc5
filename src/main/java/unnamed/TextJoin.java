package unnamed;

public final class TextJoin {
    private TextJoin() {
    }

    /** Appends value and then tail, and returns the whole text. */
    public static String appendTail(StringBuilder sb, String value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
