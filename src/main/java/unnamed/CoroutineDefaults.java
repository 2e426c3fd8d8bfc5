package unnamed;

import androidx.compose.runtime.Composer;

/** The marker of a composition slot that holds no remembered value yet (Composer.Empty). */
public final class CoroutineDefaults {
   public static final Object EMPTY = Composer.Companion.getEmpty();

   private CoroutineDefaults() {
   }
}
