/*
 * Lets the badge be passed as a composable lambda on a box scope. invoke draws
 * NavigationParts.UnreadBadge from the stored description and count, ignores the scope and the
 * incoming changed flags, and passes 0 in their place.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The unread-chats badge on the Chats tab: the count, read out as description. */
public final class UnreadCountBadge implements Function3<BoxScope, Composer, Integer, Unit> {
   public final String description;
   public final int count;

   public UnreadCountBadge(String description, int count) {
      this.description = description;
      this.count = count;
   }

   @Override
   public Unit invoke(BoxScope scope, Composer composer, Integer changed) {
      NavigationParts.UnreadBadge(this.description, this.count, composer, 0);
      return Unit.INSTANCE;
   }
}
