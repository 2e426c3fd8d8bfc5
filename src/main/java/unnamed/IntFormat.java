package unnamed;

/** Joins text parts and int values into one string, in order. */
public final class IntFormat {
   private IntFormat() {
   }

   public static String format(String prefix, int first, String middle, int second, String suffix) {
      return prefix + first + middle + second + suffix;
   }
}
