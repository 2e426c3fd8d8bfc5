package unnamed;

import java.util.regex.Pattern;

/**
 * Recognises a share link typed without its scheme, such as "links.example/…" or
 * "www.links.example/…", so that "https://" can be put in front of it.
 */
public final class SchemelessLinkMatcher {
    private static final Pattern LINK = Pattern.compile("(?i)(www\\.)?links\\.example(/.*)?");

    public boolean matches(String text) {
        return LINK.matcher(text).matches();
    }
}
