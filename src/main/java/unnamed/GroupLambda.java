package unnamed;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable blocks of the chat list, by kind. Kind 2 recomposes one chat row
 * (ChatListKt.ChatListItem) with the arguments it had; kind 3 is the list's top bar.
 */
public final class GroupLambda implements Function2<Composer, Integer, Unit> {
   public final Object first;
   public final Object second;
   public final Object third;
   public final int changedFlags;
   public final int kind;

   public GroupLambda(Object chat, String time, Invokable onClick, int changedFlags, int kind) {
      this.first = chat;
      this.second = time;
      this.third = onClick;
      this.changedFlags = changedFlags;
      this.kind = kind;
   }

   public GroupLambda(TopAppBarScrollBehavior scrollBehavior, MutableState searchOpen, ActionCallback onMenu, int kind) {
      this.first = scrollBehavior;
      this.second = searchOpen;
      this.third = onMenu;
      this.changedFlags = 0;
      this.kind = kind;
   }

   @Override
   public Unit invoke(Composer composer, Integer changed) {
      switch (this.kind) {
         case 2:
            ChatListKt.ChatListItem((ChatSummary) this.first, (String) this.second, (Invokable) this.third, composer,
                  RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 3:
            // The bar's content is the same on every pass; only skip when nothing asks for it.
            if ((changed & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ChatListParts.TopBar((TopAppBarScrollBehavior) this.first, (MutableState) this.second, (ActionCallback) this.third, ChatListKt.MoreIcon, composer, 0);
            }

            return Unit.INSTANCE;
         default:
            throw new IllegalStateException("Unknown group kind " + this.kind);
      }
   }
}
