package unnamed;

import java.util.regex.Pattern;

/** One queued topic operation: its operation code ("S" or "U") and the topic. */
public final class PatternEntry {
    public static final Pattern pattern = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    public final String operation;
    public final String topic;

    public PatternEntry(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
