/*
 * Maps a screen kind to a result. Ordinal 0 gives ResultEmpty, ordinals 1 and 3 to 6 give
 * ResultIdle, and ordinal 2 builds a ResultReady from the range.
 */
package unnamed;

public abstract class StateResolver {
   public static final ResultBase resolve(ScreenKind kind, RangeInfo range) {
      Integer index = null;
      switch (kind.ordinal()) {
         case 0:
            return ResultEmpty.INSTANCE;
         case 1:
         case 3:
         case 4:
         case 5:
         case 6:
            return ResultIdle.INSTANCE;
         case 2: {
            RateLimitReason target;
            if (range != null) {
               target = range.target;
            } else {
               target = null;
            }
            if (range != null) {
               index = range.index;
            }
            // Only a known target with a non-negative index is usable
            if (target != null && index != null && index.intValue() >= 0) {
               return new ResultReady(target, index);
            }
            return ResultMissing.INSTANCE;
         }
         default:
            Checks.unreachable();
            return null;
      }
   }
}
