/*
 * Derives updated MessageData snapshots: a method that changes anything returns a MessageData.copy
 * built from fresh lists and maps, rather than changing its input. Peers written as "device:<id>"
 * are resolved to an owner through deviceUsers and then the sessions list (findDeviceName).
 * conversationKey builds on that, so isBlocked, joinData and peerLastClaim treat a device and its
 * owner as one conversation. assignDeviceOwner consults hasConflictingOwner before it rewrites the
 * owner map, messages and sessions. deliveryKey turns a delivery's sender and ciphertext into a
 * stable identity string.
 */
package unnamed;

import app.telnoro.messages.ChatMessage;
import app.telnoro.messages.ClaimedTarget;
import app.telnoro.messages.Delivery;
import app.telnoro.messages.MessageData;
import app.telnoro.messages.PeerSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Logger;

public abstract class MessageDataUtils {
   /**
    * One EmptyHolder(0) instance, shared by everything that reads this field.
    */
   public static final EmptyHolder ZERO = new EmptyHolder(0);

   /**
    * Walks the messages in order, keeping incoming ones plus outgoing ones in state Sent; e.g.
    * incoming, outgoing Pending, outgoing Sent leaves the first and third, in their original
    * order.
    */
   public static final MessageData stripSentMessages(MessageData data) {
      Iterable messages = data.messages;
      Collection kept = (Collection)(new ArrayList());
      Iterator iterator = messages.iterator();

      while (true) {
         boolean hasNext = iterator.hasNext();
         if (!hasNext) {
            // Only the filtered list depends on the input; every other argument is the same
            // constant on each call.
            return MessageData.copy(
               data,
               (List)kept,
               p31.c_2,
               p31.c_2,
               null,
               true,
               null,
               null,
               null,
               null,
               null,
               EmptyCollections.EMPTY,
               EmptyCollections.EMPTY,
               null,
               5096
            );
         }

         Object element = iterator.next();
         ChatMessage message = (ChatMessage)element;
         // outgoing messages are only kept once they were sent
         boolean skip = false;
         if (message.outgoing) {
            if (message.state != DeliveryStatus.Sent) {
               skip = true;
            }
         }

         if (!skip) {
            kept.add(element);
         }
      }
   }

   /**
    * If hasConflictingOwner reports a clash, logs a warning and returns data itself, unchanged;
    * otherwise records ownerId for deviceId and reassigns that device's messages and sessions to
    * the owner in a single copy.
    */
   public static final MessageData assignDeviceOwner(MessageData data, String deviceId, String ownerId) {
      if (hasConflictingOwner(data, deviceId, ownerId)) {
         Logger.getLogger("MessagingRepository").warning("Ignoring conflicting device ownership");
      } else {
         Map owners = data.deviceUsers;
         // An empty map becomes an immutable single-entry map; a non-empty one is copied first, so
         // put never touches data.deviceUsers. hasConflictingOwner has already ruled out a
         // different existing owner, so put either adds the entry or rewrites the same value.
         if (owners.isEmpty()) {
            owners = Collections.singletonMap(deviceId, ownerId);
         } else {
            LinkedHashMap updatedOwners = new LinkedHashMap(owners);
            updatedOwners.put(deviceId, ownerId);
            owners = (Map<String, String>)updatedOwners;
         }

         Iterable messages = data.messages;
         // sizeOrDefault only sizes the list; each message is appended in turn, so the result
         // keeps the length and order of data.messages.
         Collection updatedMessages = (Collection)(new ArrayList(CollectionUtils.sizeOrDefault(messages, 10)));
         Iterator messageIterator = messages.iterator();

         while (messageIterator.hasNext()) {
            ChatMessage message = (ChatMessage)messageIterator.next();
            // messages addressed to the device, or received from it, now belong to the owner
            if (ReflectionUtil.areEqual(message.peer, "device:".concat(deviceId))
               || !message.outgoing && ReflectionUtil.areEqual(message.senderDevice, deviceId)) {
               message = ChatMessage.copy(message, ownerId, null, null, 0, null, null, null, null, null, null, 524285);
            }

            ChatMessage result;
            // This check runs on the message after the rewrite above, so one pass can both
            // reassign and reset a message. Only outgoing Failed messages to ownerId whose error
            // is exactly waiting_for_sender_identity go back to Pending; other failures keep their
            // state.
            if (ReflectionUtil.areEqual(message.peer, ownerId)
               && message.outgoing
               && message.state == DeliveryStatus.Failed
               && ReflectionUtil.areEqual(message.error, "waiting_for_sender_identity")) {
               result = ChatMessage.copy(message, null, DeliveryStatus.Pending, null, 0, null, null, null, null, null, null, 524143);
            } else {
               result = message;
            }

            updatedMessages.add(result);
         }

         Iterable sessions = data.sessions;
         Collection updatedSessions = (Collection)(new ArrayList(CollectionUtils.sizeOrDefault(sessions, 10)));
         Iterator sessionIterator = sessions.iterator();

         while (sessionIterator.hasNext()) {
            PeerSession session = (PeerSession)sessionIterator.next();
            PeerSession updated = session;
            // Sessions on the device get a copy carrying ownerId; all others pass through
            // unchanged, in the same order.
            if (ReflectionUtil.areEqual(session.device, deviceId)) {
               updated = PeerSession.copy(session, ownerId, null, 23);
            }

            updatedSessions.add(updated);
         }

         return MessageData.copy(
            data,
            (List)updatedMessages,
            (List)updatedSessions,
            null,
            null,
            false,
            owners,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            8156
         );
      }

      return data;
   }

   /**
    * True when deviceUsers maps deviceId to a different owner, or when a session on deviceId names
    * a different non-null user; a session with a null user never conflicts. E.g. deviceUsers {d1:
    * alice} with ownerId bob returns true at once, while an empty map with sessions [(d1, null),
    * (d2, carol)] returns false.
    */
   public static final boolean hasConflictingOwner(MessageData data, String deviceId, String ownerId) {
      String knownOwner = (String)data.deviceUsers.get(deviceId);
      // conflict starts true and is cleared only when the scan runs out, so breaking on a clashing
      // session returns true.
      boolean conflict = true;
      if (knownOwner != null && !knownOwner.equals(ownerId)) {
         return true;
      } else {
         List sessions = data.sessions;
         // An empty session list needs no scan and means no conflict.
         if (sessions != null && sessions.isEmpty()) {
            conflict = false;
         } else {
            Iterator iterator = sessions.iterator();

            while (true) {
               if (!iterator.hasNext()) {
                  conflict = false;
                  break;
               }

               PeerSession session = (PeerSession)iterator.next();
               String sessionOwner = session.user;
               if (ReflectionUtil.areEqual(session.device, deviceId)
                  && sessionOwner != null
                  && !ReflectionUtil.areEqual(sessionOwner, ownerId)) {
                  break;
               }
            }
         }

         return conflict;
      }
   }

   /**
    * Builds one ClaimedTarget per device among ownerId's sessions. The LinkedHashMap keeps each
    * device at its first position but holds its last session, so sessions [(d1, k1), (d2, k2),
    * (d1, k3)] give d1 with k3, then d2 with k2.
    */
   public static final ArrayList claimedTargetsFor(MessageData data, String ownerId) {
      LinkedHashMap byDevice = new LinkedHashMap();
      Iterator sessionIterator = data.sessions.iterator();

      while (sessionIterator.hasNext()) {
         PeerSession session = (PeerSession)sessionIterator.next();
         if (ReflectionUtil.areEqual(session.user, ownerId)) {
            byDevice.put(session.device, session);
         }
      }

      Iterable latestSessions = (Iterable)byDevice.values();
      ArrayList targets = new ArrayList(CollectionUtils.sizeOrDefault(latestSessions, 10));
      Iterator iterator = latestSessions.iterator();

      while (iterator.hasNext()) {
         PeerSession session = (PeerSession)iterator.next();
         String deviceId = session.device;
         String name = session.identity;
         String detail = session.ed25519;
         // A null ed25519 value becomes an empty string; the fourth ClaimedTarget argument is
         // always empty.
         if (detail == null) {
            detail = "";
         }

         targets.add(new ClaimedTarget(deviceId, name, detail, ""));
      }

      return targets;
   }

   /**
    * Returns the owner recorded for deviceId: the deviceUsers entry wins; otherwise it takes the
    * newest session for that device with a non-null user. Returns null when neither exists.
    */
   public static final String findDeviceName(MessageData data, String deviceId) {
      String owner = (String)data.deviceUsers.get(deviceId);
      if (owner == null) {
         List sessions = data.sessions;
         // Starting the ListIterator at size and stepping with previous visits sessions last to
         // first, so a later session outranks an earlier one.
         ListIterator iterator = sessions.listIterator(sessions.size());

         Object found;
         while (true) {
            if (!iterator.hasPrevious()) {
               found = null;
               break;
            }

            found = iterator.previous();
            PeerSession session = (PeerSession)found;
            if (ReflectionUtil.areEqual(session.device, deviceId) && session.user != null) {
               break;
            }
         }

         PeerSession match = (PeerSession)found;
         if (match != null) {
            owner = match.user;
         } else {
            owner = null;
         }
      }

      return owner;
   }

   /**
    * The key one conversation goes by: a "device:" peer whose owner is known counts as that owner,
    * so messages to a device and to its owner share one conversation. Any other peer is its own key.
    */
   public static final String conversationKey(MessageData data, String peer) {
      // E.g. with deviceUsers {d1: alice}, "device:d1" strips to d1 and gives alice, while
      // "device:d9" with no known owner stays "device:d9". A null peer throws here.
      if (peer.startsWith("device:")) {
         String owner = findDeviceName(data, peer.substring("device:".length()));
         if (owner != null) {
            return owner;
         }
      }
      return peer;
   }

   /**
    * True when the peer's conversation is blocked (hidden): an entry of blockedPeers has the same
    * conversation key, whichever alias it was stored under.
    */
   public static final boolean isBlocked(MessageData data, String peer) {
      String key = conversationKey(data, peer);
      // Each stored entry is resolved as well, so a block stored as "device:d1" matches peer alice
      // once d1 belongs to alice, and the reverse.
      for (Object entry : data.blockedPeers) {
         if (conversationKey(data, (String) entry).equals(key)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Opens the conversation with peer: it leaves the cleared conversations (deletedContacts, under
    * any alias with the same key) and is kept in retainedContacts, so it is listed even without
    * messages. With notify the time of joining is recorded; without, a recorded time stays.
    */
   public static final MessageData joinData(MessageData data, String peer, boolean notify) {
      String key = conversationKey(data, peer);
      // Entries with a different key are kept in their order; the LinkedHashSet also collapses
      // duplicates.
      LinkedHashSet cleared = new LinkedHashSet();
      for (Object entry : data.deletedContacts) {
         if (!conversationKey(data, (String) entry).equals(key)) {
            cleared.add(entry);
         }
      }
      LinkedHashMap retained = new LinkedHashMap(data.retainedContacts);
      // The map is keyed by conversation key, not the raw peer, so joining "device:d1" owned by
      // alice updates key alice. Without notify, a key with no entry is stored with a null time.
      Object joinedAt = retained.get(key);
      if (notify) {
         joinedAt = System.currentTimeMillis();
      }
      retained.put(key, joinedAt);
      return MessageData.copy(
         data, null, null, null, null, false, null, null, retained, null, cleared, null, null, null, 7551);
   }

   /**
    * For every conversation, by conversation key, the language the peer's last key claim gave
    * (the targetLanguage of the latest outgoing message that has one); null while none is known.
    * Retained contacts without messages are listed too.
    */
   public static final Map<String, String> peerLastClaim(MessageData data) {
      // Retained contacts are seeded with null first, so they appear even with no messages and
      // precede keys first seen in messages.
      LinkedHashMap<String, String> languages = new LinkedHashMap<>();
      for (Object contact : data.retainedContacts.keySet()) {
         languages.put(conversationKey(data, (String) contact), null);
      }
      for (Object element : data.messages) {
         ChatMessage message = (ChatMessage) element;
         String key = conversationKey(data, message.peer);
         // Messages are scanned in list order, so a later outgoing language overwrites an earlier
         // one. A message without one never clears a language already found; e.g. outgoing fr,
         // then an incoming message, still gives fr.
         if (message.outgoing && message.targetLanguage != null) {
            languages.put(key, message.targetLanguage);
         } else if (!languages.containsKey(key)) {
            languages.put(key, null);
         }
      }
      return languages;
   }

   /**
    * Names a delivery by its sender device and the SHA-256 of its ciphertext (64 lowercase hex), so
    * the same message is recognised when the server lists it again, under any delivery id.
    */
   public static final String deliveryKey(Delivery delivery) {
      try {
         // The ciphertext string is hashed as UTF-8 bytes. SHA-256 is a required algorithm on Java
         // platforms, so the catch only rethrows as an unchecked error.
         byte[] digest = MessageDigest.getInstance("SHA-256").digest(delivery.ciphertext.getBytes(StandardCharsets.UTF_8));
         StringBuilder hex = new StringBuilder(delivery.senderDeviceId).append(':');
         for (byte b : digest) {
            // %02x on a byte prints its unsigned value as two digits, e.g. -1 as ff and 10 as 0a.
            // The key is therefore the sender id, a colon and 64 hex characters.
            hex.append(String.format("%02x", b));
         }
         return hex.toString();
      } catch (NoSuchAlgorithmException e) {
         throw new IllegalStateException(e);
      }
   }
}
