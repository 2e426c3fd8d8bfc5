package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

/**
 * Semantics block that sets a node's content description (kind 0), such as the spoken unread count
 * of a chat-list badge.
 */
public final class ContentDescriptionSetter implements Invokable {
   public final String description;
   public final int kind;

   public ContentDescriptionSetter(String description, int kind) {
      this.description = description;
      this.kind = kind;
   }

   @Override
   public Object invoke(Object receiver) {
      SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) receiver, this.description);
      return Unit.INSTANCE;
   }
}
