package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * Writes one property of the node being composed, as Compose's Updater does: the setter runs when
 * the node is new or the value differs from the one remembered for it.
 */
public final class NodeUpdater {
   private NodeUpdater() {
   }

   public static void set(Function2 setter, Composer composer, Object value) {
      if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
         composer.updateRememberedValue(value);
         composer.apply(value, setter);
      }
   }

   /**
    * Closes the property writes of a node. The Compose 1.7 runtime applies each write as it is
    * made, so there is nothing left to reconcile here.
    */
   public static void update(Composer composer) {
   }
}
