/*
 * Stores every argument of one ChatList call so that the call can be repeated. Invoking it with a
 * composer calls ChatListKt.ChatList again with the stored values and returns Unit. The stored
 * changedFlags set the new call's flags, not the Integer passed in.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ChatListKt.ChatList with the arguments it had. */
public final class ChatListRestart implements Function2<Composer, Integer, Unit> {
   public final List chats;
   public final boolean loading;
   public final ActionCallback onAction;
   public final Invokable onChatClick;
   public final ActionCallback onNewChat;
   public final ActionCallback onMenu;
   public final float insetPadding;
   public final ActionCallback clock;
   public final Function2 footer;
   /**
    * The change word of the stored call, reused as the base of each repeat's flags.
    */
   public final int changedFlags;

   public ChatListRestart(List chats, boolean loading, ActionCallback onAction, Invokable onChatClick, ActionCallback onNewChat, ActionCallback onMenu, float insetPadding, ActionCallback clock, Function2 footer, int changedFlags) {
      this.chats = chats;
      this.loading = loading;
      this.onAction = onAction;
      this.onChatClick = onChatClick;
      this.onNewChat = onNewChat;
      this.onMenu = onMenu;
      this.insetPadding = insetPadding;
      this.clock = clock;
      this.footer = footer;
      this.changedFlags = changedFlags;
   }

   @Override
   public Unit invoke(Composer composer, Integer changed) {
      // Or-ing 1 sets the lowest change bit, which Compose reads as forcing the call to run rather
      // than skip; updateChangedFlags then adjusts the stored parameter bits for a restart.
      ChatListKt.ChatList(this.chats, this.loading, this.onAction, this.onChatClick, this.onNewChat, this.onMenu, this.insetPadding, this.clock, this.footer, composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
}
