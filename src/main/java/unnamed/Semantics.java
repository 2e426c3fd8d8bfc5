package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

/** Adds semantics properties to a modifier (not merging descendants). */
public final class Semantics {
   private Semantics() {
   }

   public static Modifier semantics(Modifier modifier, Function1 properties) {
      return SemanticsModifierKt.semantics(modifier, false, properties);
   }
}
