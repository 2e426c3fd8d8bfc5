package unnamed;

/**
 * kotlinx.serialization's JSON string escapes: b marks each character below 0x80 that needs
 * escaping (1: use the text in a, else the letter written after a backslash), a holds the escape
 * texts.
 */
public final class cc4 {
    public static final String[] a = new String[93];
    public static final byte[] b = new byte[93];

    static {
        for (int c = 0; c < 0x20; c++) {
            String hex = Integer.toHexString(c);
            a[c] = "\\u" + "0000".substring(hex.length()) + hex;
            b[c] = 1;
        }
        a['"'] = "\\\"";
        a['\\'] = "\\\\";
        a['\t'] = "\\t";
        a['\b'] = "\\b";
        a['\n'] = "\\n";
        a['\r'] = "\\r";
        a[0x0c] = "\\f";
        b['"'] = (byte) '"';
        b['\\'] = (byte) '\\';
        b['\t'] = (byte) 't';
        b['\b'] = (byte) 'b';
        b['\n'] = (byte) 'n';
        b['\r'] = (byte) 'r';
        b[0x0c] = (byte) 'f';
    }

    private cc4() {
    }
}
