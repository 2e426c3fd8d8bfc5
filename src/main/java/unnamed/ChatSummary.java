package unnamed;

import app.telnoro.messages.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One row of the chat list: a conversation with a peer (id), its shown title, the number of unread
 * incoming messages, the newest message, an optional preview text that replaces the newest
 * message's first line, and all its messages (searched by the list's filter).
 */
public final class ChatSummary {
   public final String id;
   public final String title;
   public final int unreadCount;
   public final ChatMessage lastMessage;
   public final String preview;
   public final List messages;

   public ChatSummary(String id, String title, int unreadCount, ChatMessage lastMessage, String preview, List messages) {
      this.id = id;
      this.title = title;
      this.unreadCount = unreadCount;
      this.lastMessage = lastMessage;
      this.preview = preview;
      this.messages = messages;
   }

   /** Time of the newest message in epoch milliseconds, null when it has none. */
   public Long lastTime() {
      ChatMessage last = this.lastMessage;
      return last == null ? null : last.timestamp;
   }

   /** Time of the newest message in epoch milliseconds, 0 when it has none. */
   public long lastTimestamp() {
      ChatMessage last = this.lastMessage;
      return last == null || last.timestamp == null ? 0L : last.timestamp;
   }

   /**
    * Groups messages by peer into summaries, in the order the peers first appear. The newest message
    * is the one with the latest timestamp (the later one in the list on a tie). titles maps a peer
    * to its shown name (the peer id when absent); unread maps a peer to its unread count.
    */
   public static List<ChatSummary> group(List<ChatMessage> messages, Map<String, String> titles, Map<String, Integer> unread) {
      Map<String, List<ChatMessage>> byPeer = new LinkedHashMap<>();
      for (ChatMessage message : messages) {
         byPeer.computeIfAbsent(message.peer, key -> new ArrayList<>()).add(message);
      }

      List<ChatSummary> result = new ArrayList<>(byPeer.size());
      for (Map.Entry<String, List<ChatMessage>> entry : byPeer.entrySet()) {
         String peer = entry.getKey();
         List<ChatMessage> own = entry.getValue();
         ChatMessage last = null;
         for (ChatMessage message : own) {
            long time = message.timestamp == null ? 0L : message.timestamp;
            long lastTime = last == null || last.timestamp == null ? 0L : last.timestamp;
            if (last == null || time >= lastTime) {
               last = message;
            }
         }

         String title = titles == null ? null : titles.get(peer);
         Integer count = unread == null ? null : unread.get(peer);
         result.add(new ChatSummary(peer, title == null ? peer : title, count == null ? 0 : count, last, null, Collections.unmodifiableList(own)));
      }

      return result;
   }
}
