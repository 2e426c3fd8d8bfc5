/*
 * Bundles the chat list screen's inputs into one object that serves as two composable lambdas. The
 * three-argument invoke is the Scaffold content: it takes the padding and renders
 * ChatListParts.Content. That call receives this same object as its row renderer. The
 * four-argument invoke then draws one chat with its already formatted time through ChatListItem.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The chat list's body inside its Scaffold (ChatListParts.Content). It also draws each row: a chat
 * with its time label, through ChatListKt.ChatListItem.
 */
public final class ListContentLambda implements Function3<PaddingValues, Composer, Integer, Unit>, Function4<ChatSummary, String, Composer, Integer, Unit> {
   public final Function2 footer;
   public final MutableState query;
   public final boolean loading;
   public final ActionCallback onAction;
   public final float insetPadding;
   public final List sorted;
   public final List chats;
   public final ActionCallback onNewChat;
   public final MutableLongState now;
   public final Locale locale;
   public final boolean is24HourFormat;
   public final Invokable onChatClick;

   /**
    * Every field is final and set once here, so composing with different values needs a new
    * instance.
    */
   public ListContentLambda(Function2 footer, MutableState query, boolean loading, ActionCallback onAction, float insetPadding, List sorted, List chats, ActionCallback onNewChat, MutableLongState now, Locale locale, boolean is24HourFormat, Invokable onChatClick) {
      this.footer = footer;
      this.query = query;
      this.loading = loading;
      this.onAction = onAction;
      this.insetPadding = insetPadding;
      this.sorted = sorted;
      this.chats = chats;
      this.onNewChat = onNewChat;
      this.now = now;
      this.locale = locale;
      this.is24HourFormat = is24HourFormat;
      this.onChatClick = onChatClick;
   }

   @Override
   public Unit invoke(PaddingValues padding, Composer composer, Integer changed) {
      // Passes this as the row lambda, so every row uses this object's onChatClick. The incoming
      // changed flags are not forwarded; zeros are passed in their place.
      ChatListParts.Content(padding, this.footer, this.query, this.loading, this.onAction, this.insetPadding, this.sorted, this.chats, this.onNewChat, this.now, this.locale, this.is24HourFormat,
            ChatListKt.SearchIcon, this, composer, 0, 0);
      return Unit.INSTANCE;
   }

   @Override
   public Unit invoke(ChatSummary chat, String time, Composer composer, Integer changed) {
      // The time label arrives already formatted from Content, and only the click callback comes
      // from this object.
      ChatListKt.ChatListItem(chat, time, this.onChatClick, composer, 0);
      return Unit.INSTANCE;
   }
}
