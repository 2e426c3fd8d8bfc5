/*
 * Reads the head of a shared string deque without removing it and parses it as two parts split on
 * "!". It returns null when the head is missing or empty, or when it does not split into exactly
 * two parts.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

public final class PatternQueue {

    public static WeakReference cachedRef;

    public QueueHolder queue;

    public final synchronized PatternEntry peekEntry() {
        String peeked;
        QueueHolder queueHolder = this.queue;
        // The peek locks the deque itself, because the method's own lock covers only this
        // PatternQueue.
        synchronized ((ArrayDeque) queueHolder.deque) {
            peeked = (String) ((ArrayDeque) queueHolder.deque).peek();
        }

        Pattern pattern = PatternEntry.pattern;
        if (TextUtils.isEmpty(peeked)) {
            return null;
        }

        // A limit of -1 keeps trailing empty strings, so "a!" yields ["a",""] and is accepted,
        // while "a!b!c" yields three parts and is rejected.
        String[] parts = peeked.split("!", -1);
        if (parts.length != 2) {
            return null;
        }

        return new PatternEntry(parts[0], parts[1]);
    }
}
