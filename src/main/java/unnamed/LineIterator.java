package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The lines of a text, split at "\r\n", "\n" or "\r" (the separators are not part of a line). An
 * empty text has one empty line; a text ending in a separator has an empty last line.
 */
public final class LineIterator implements Iterator<String> {
   private final String text;
   private int position;
   private boolean done;

   public LineIterator(String text) {
      this.text = text;
   }

   @Override
   public boolean hasNext() {
      return !this.done;
   }

   @Override
   public String next() {
      if (this.done) {
         throw new NoSuchElementException();
      }

      int length = this.text.length();
      for (int i = this.position; i < length; i++) {
         char c = this.text.charAt(i);
         if (c == '\n' || c == '\r') {
            String line = this.text.substring(this.position, i);
            this.position = c == '\r' && i + 1 < length && this.text.charAt(i + 1) == '\n' ? i + 2 : i + 1;
            return line;
         }
      }

      this.done = true;
      return this.text.substring(this.position);
   }
}
