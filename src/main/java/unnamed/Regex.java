/*
 * Compiles the expression once at construction; a malformed expression throws
 * PatternSyntaxException.
 */
package unnamed;

import java.util.regex.Pattern;

/** A compiled regular expression. */
public final class Regex {
    public final Pattern pattern;

    public Regex(String expression) {
        this.pattern = Pattern.compile(expression);
    }
}
