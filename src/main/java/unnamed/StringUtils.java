package unnamed;

/** String helpers in the manner of the Kotlin standard library. */
public final class StringUtils {
   private StringUtils() {
   }

   /** Kotlin's Char.isWhitespace: Java whitespace or a Unicode space character. */
   public static boolean isWhitespace(char c) {
      return Character.isWhitespace(c) || Character.isSpaceChar(c);
   }

   /** The text without leading and trailing whitespace (as Kotlin's trim()). */
   public static CharSequence trim(CharSequence text) {
      int start = 0;
      int end = text.length() - 1;
      boolean startFound = false;
      while (start <= end) {
         int index = !startFound ? start : end;
         boolean match = isWhitespace(text.charAt(index));
         if (!startFound) {
            if (!match) {
               startFound = true;
            } else {
               start++;
            }
         } else {
            if (!match) {
               break;
            }
            end--;
         }
      }

      return text.subSequence(start, end + 1);
   }

   /** Whether the text contains the other text; with ignoreCase letters compare without case. */
   public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
      if (text == null || other == null) {
         return false;
      }

      if (!ignoreCase) {
         return text.toString().contains(other);
      }

      String haystack = text.toString();
      String needle = other.toString();
      int last = haystack.length() - needle.length();
      for (int i = 0; i <= last; i++) {
         if (haystack.regionMatches(true, i, needle, 0, needle.length())) {
            return true;
         }
      }

      return false;
   }

   /** Kotlin's equals(other, ignoreCase = true): two nulls are equal. */
   public static boolean equalsIgnoreCase(String text, String other) {
      return text == null ? other == null : text.equalsIgnoreCase(other);
   }

   /** Whether the text is empty or only whitespace. */
   public static boolean isBlank(CharSequence text) {
      for (int i = 0; i < text.length(); i++) {
         if (!isWhitespace(text.charAt(i))) {
            return false;
         }
      }

      return true;
   }
}
