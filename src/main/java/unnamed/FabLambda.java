/*
 * Composable body that draws the new-chat button with the stored callback, inset padding and icon.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The chat list's floating new-chat button. */
public final class FabLambda implements Function2<Composer, Integer, Unit> {
   public final ActionCallback onNewChat;
   public final float insetPadding;

   public FabLambda(ActionCallback onNewChat, float insetPadding) {
      this.onNewChat = onNewChat;
      this.insetPadding = insetPadding;
   }

   @Override
   public Unit invoke(Composer composer, Integer changed) {
      // When the low two change bits equal 2 and the composer allows skipping, the earlier output
      // is kept instead of calling NewChatButton again.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         ChatListParts.NewChatButton(this.onNewChat, this.insetPadding, ChatListKt.NewChatIcon, composer, 0);
      }

      return Unit.INSTANCE;
   }
}
