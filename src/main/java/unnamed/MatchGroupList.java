package unnamed;

import java.util.AbstractList;

/**
 * The group values of a match: index 0 is the whole match, then each group in order. A group that
 * took part in no match reads as "".
 */
public final class MatchGroupList extends AbstractList {
    public final RegexMatch match;

    public MatchGroupList(RegexMatch match) {
        this.match = match;
    }

    @Override
    public Object get(int index) {
        String group = match.matcher.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }
}
