package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Change flags handed to a composable that recomposes itself (restart lambdas). */
public final class ChangedFlags {
   private ChangedFlags() {
   }

   public static int update(int flags) {
      return RecomposeScopeImplKt.updateChangedFlags(flags);
   }
}
