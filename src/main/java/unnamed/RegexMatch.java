package unnamed;

import java.util.regex.Matcher;

/**
 * One successful match of a Regex on input. groupValues is filled in on first use with a
 * MatchGroupList.
 */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;
    public Object groupValues;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
