package unnamed;

import java.util.Comparator;

/**
 * Comparators by kind. Kind 8 orders chat-list rows: the most recent conversation first, rows
 * without messages last, ties by title.
 */
public final class IndexedComparator implements Comparator<Object> {
   public final int kind;

   public IndexedComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public int compare(Object first, Object second) {
      switch (this.kind) {
         case 8: {
            ChatSummary a = (ChatSummary) first;
            ChatSummary b = (ChatSummary) second;
            int byTime = Long.compare(b.lastTimestamp(), a.lastTimestamp());
            if (byTime != 0) {
               return byTime;
            }

            return String.CASE_INSENSITIVE_ORDER.compare(a.title == null ? "" : a.title, b.title == null ? "" : b.title);
         }
         default:
            throw new IllegalStateException("Unknown comparator kind " + this.kind);
      }
   }
}
