package unnamed;

/** okhttp's header name and value checks, and the lenient add of a name/value pair. */
public final class Commands {
    private Commands() {
    }

    public static void requireName(String name) {
        if (name.length() == 0) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException(String.format(
                        "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    public static void requireValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c > '~')) {
                throw new IllegalArgumentException(String.format(
                        "Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }

    /** Adds the name and the trimmed value, as the next pair of the builder's list. */
    public static void append(PathBuilder builder, String name, String value) {
        builder.segments.add(name);
        builder.segments.add(value.trim());
    }
}
