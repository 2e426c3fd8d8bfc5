package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/** Side effects of a composition, handed on to the Compose runtime's effects. */
public final class Effects {
   private Effects() {
   }

   /**
    * LaunchedEffect keyed on two values: the block runs in the composition's scope and is cancelled
    * and relaunched when a key changes.
    */
   public static void launched(Object key1, Object key2, Function2 block, Composer composer) {
      EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
   }

   /** LaunchedEffect keyed on one value. */
   public static void launch(Function2 block, Composer composer, Object key) {
      EffectsKt.LaunchedEffect(key, block, composer, 0);
   }
}
