package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Resolves composed modifiers before they are set on a layout node. */
public final class ModifierMaterializer {
   private ModifierMaterializer() {
   }

   public static Modifier materialize(Composer composer, Modifier modifier) {
      return ComposedModifierKt.materializeModifier(composer, modifier);
   }
}
