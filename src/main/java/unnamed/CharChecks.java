package unnamed;

/** Character classes used when cleaning pasted or scanned text. */
public final class CharChecks {
    private CharChecks() {
    }

    /** Control, format and space characters: nothing that shows as a visible glyph. */
    public static boolean isNonPrintable(char c) {
        if (Character.isISOControl(c) || Character.isWhitespace(c) || Character.isSpaceChar(c)) {
            return true;
        }
        int type = Character.getType(c);
        return type == Character.FORMAT || type == Character.UNASSIGNED || type == Character.SURROGATE
                || type == Character.PRIVATE_USE;
    }
}
