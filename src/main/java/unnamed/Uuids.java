package unnamed;

import java.util.Locale;
import java.util.regex.Pattern;

/** UUID text as the server uses it for user and device ids. */
public final class Uuids {
    private static final Pattern UUID =
            Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");

    private Uuids() {
    }

    /** The lower-case form of a UUID in 8-4-4-4-12 form, or null for anything else. */
    public static String normalize(String text) {
        if (text == null || !UUID.matcher(text).matches()) {
            return null;
        }
        return text.toLowerCase(Locale.ROOT);
    }
}
