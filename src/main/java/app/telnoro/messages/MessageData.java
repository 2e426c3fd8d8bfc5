/*
 * Holds one snapshot of messaging data as an immutable value: messages, peer sessions, receipts,
 * the identityResetNotice flag and several string-keyed sets and maps. It also converts that value
 * to and from kotlinx.serialization formats. Writing goes through $serializer.serialize, which
 * emits the 13 elements in descriptor order and skips any still equal to its empty default.
 * Reading goes through deserialize, which records each element it meets as a bit in an int and
 * passes that mask to the seen-bit constructor, so absent elements become empty collections or
 * false. Element indices 0 to 12 are shared by the descriptor, $childSerializers, both codec
 * methods and the bit values (2 to the power of the index), so all of them must stay in step.
 */
package app.telnoro.messages;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import unnamed.ChildSerializerProvider;
import kotlin.collections.EmptyList;
import unnamed.EmptyMap;
import kotlin.collections.EmptySet;
import unnamed.EqualityUtils;
import unnamed.GeneratedDeclaration;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashUtils;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.LazyValueFactory;
import unnamed.NoTypeParameters;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

/**
 * Fields are public and final and are never reassigned after construction, but each collection is
 * stored as the reference the caller passed, not as a copy made here.
 */
public final class MessageData {
  public static final MessageDataCompanion Companion = new MessageDataCompanion();
  // Serializer of each element, created on first use; index 4 (the boolean) has none.
  public static final Lazy[] $childSerializers;
  public final List<ChatMessage> messages;
  public final List<PeerSession> sessions;
  public final List<Receipt> receipts;
  public final Set<String> received;
  /**
   * The only element that is not a collection; its default is false and it has no slot in
   * $childSerializers.
   */
  public final boolean identityResetNotice;
  public final Map<String, String> deviceUsers;
  public final Set<String> verifiedReceived;
  public final Map<String, Long> retainedContacts;
  public final Set<String> blockedPeers;
  public final Set<String> deletedContacts;
  public final Set<String> forgottenSessions;
  public final Set<String> forgottenPending;
  public final Map<String, Long> peerClaimedAt;

  static {
    // The integers passed to ChildSerializerProvider pick which serializer each slot builds; they
    // are not element indices, so slot 0 uses 5 and slot 5 uses 13.
    ChildSerializerProvider messagesProvider = new ChildSerializerProvider(5);
    // PUBLICATION lets threads that race on first use each compute a serializer, but only the
    // first result is kept, so no lock is held.
    LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
    // Array positions match element indices, so slot 4 is null and every reader must special-case
    // the boolean instead of calling getValue there.
    $childSerializers =
        new Lazy[] {
          LazyValueFactory.lazy(mode, messagesProvider),
          LazyValueFactory.lazy(mode, new ChildSerializerProvider(10)),
          LazyValueFactory.lazy(mode, new ChildSerializerProvider(11)),
          LazyValueFactory.lazy(mode, new ChildSerializerProvider(12)),
          null,
          LazyValueFactory.lazy(mode, new ChildSerializerProvider(13)),
          LazyValueFactory.lazy(mode, new ChildSerializerProvider(14)),
          LazyValueFactory.lazy(mode, new ChildSerializerProvider(15)),
          LazyValueFactory.lazy(mode, new ChildSerializerProvider(16)),
          LazyValueFactory.lazy(mode, new ChildSerializerProvider(6)),
          LazyValueFactory.lazy(mode, new ChildSerializerProvider(7)),
          LazyValueFactory.lazy(mode, new ChildSerializerProvider(8)),
          LazyValueFactory.lazy(mode, new ChildSerializerProvider(9))
        };
  }

  // Used by the serializer: a field whose bit is missing from seen gets its empty default.
  public MessageData(
      int seen,
      List messages,
      List sessions,
      List receipts,
      Set received,
      boolean identityResetNotice,
      Map deviceUsers,
      Set verifiedReceived,
      Map retainedContacts,
      Set blockedPeers,
      Set deletedContacts,
      Set forgottenSessions,
      Set forgottenPending,
      Map peerClaimedAt) {
    // Example: seen = 9 (bits 1 and 8) keeps the passed messages and received, while every other
    // collection becomes its shared empty instance and identityResetNotice becomes false.
    EmptyList emptyList = EmptyList.INSTANCE;
    if ((seen & 1) == 0) {
      this.messages = emptyList;
    } else {
      this.messages = messages;
    }
    if ((seen & 2) == 0) {
      this.sessions = emptyList;
    } else {
      this.sessions = sessions;
    }
    if ((seen & 4) == 0) {
      this.receipts = emptyList;
    } else {
      this.receipts = receipts;
    }
    EmptySet emptySet = EmptySet.INSTANCE;
    if ((seen & 8) == 0) {
      this.received = emptySet;
    } else {
      this.received = received;
    }
    if ((seen & 16) == 0) {
      this.identityResetNotice = false;
    } else {
      this.identityResetNotice = identityResetNotice;
    }
    EmptyMap emptyMap = EmptyMap.INSTANCE;
    if ((seen & 32) == 0) {
      this.deviceUsers = (Map) emptyMap;
    } else {
      this.deviceUsers = deviceUsers;
    }
    if ((seen & 64) == 0) {
      this.verifiedReceived = emptySet;
    } else {
      this.verifiedReceived = verifiedReceived;
    }
    if ((seen & 128) == 0) {
      this.retainedContacts = (Map) emptyMap;
    } else {
      this.retainedContacts = retainedContacts;
    }
    if ((seen & 256) == 0) {
      this.blockedPeers = emptySet;
    } else {
      this.blockedPeers = blockedPeers;
    }
    if ((seen & 512) == 0) {
      this.deletedContacts = emptySet;
    } else {
      this.deletedContacts = deletedContacts;
    }
    if ((seen & 1024) == 0) {
      this.forgottenSessions = emptySet;
    } else {
      this.forgottenSessions = forgottenSessions;
    }
    if ((seen & 2048) == 0) {
      this.forgottenPending = emptySet;
    } else {
      this.forgottenPending = forgottenPending;
    }
    // The early return keeps each final field assigned exactly once on every path.
    if ((seen & 4096) == 0) {
      this.peerClaimedAt = (Map) emptyMap;
      return;
    }
    this.peerClaimedAt = peerClaimedAt;
  }

  /**
   * Builds a new instance field by field: a set bit in changedBitMask takes that field from
   * messageData and ignores the argument, while a clear bit uses the argument. For example, mask
   * 8191 (all 13 bits) gives a copy equal to messageData, and mask 8175 (all but 16) takes only
   * identityResetNotice from the arguments.
   */
  public static MessageData copy(
      MessageData messageData,
      List messages,
      List sessions,
      List receipts,
      LinkedHashSet received,
      boolean identityResetNotice,
      Map deviceUsers,
      LinkedHashSet verifiedReceived,
      Map retainedContacts,
      Set blockedPeers,
      Set deletedContacts,
      Set forgottenSessions,
      Set forgottenPending,
      Map peerClaimedAt,
      int changedBitMask) {
    if ((changedBitMask & 1) != 0) {
      messages = messageData.messages;
    }
    if ((changedBitMask & 2) != 0) {
      sessions = messageData.sessions;
    }
    if ((changedBitMask & 4) != 0) {
      receipts = messageData.receipts;
    }
    // The received and verifiedReceived parameters are typed LinkedHashSet, but the source's value
    // is only a Set, so wider locals hold whichever one is chosen.
    Set receivedSet = received;
    if ((changedBitMask & 8) != 0) {
      receivedSet = messageData.received;
    }
    if ((changedBitMask & 16) != 0) {
      identityResetNotice = messageData.identityResetNotice;
    }
    if ((changedBitMask & 32) != 0) {
      deviceUsers = messageData.deviceUsers;
    }
    Set verifiedReceivedSet = verifiedReceived;
    if ((changedBitMask & 64) != 0) {
      verifiedReceivedSet = messageData.verifiedReceived;
    }
    if ((changedBitMask & 128) != 0) {
      retainedContacts = messageData.retainedContacts;
    }
    if ((changedBitMask & 256) != 0) {
      blockedPeers = messageData.blockedPeers;
    }
    if ((changedBitMask & 512) != 0) {
      deletedContacts = messageData.deletedContacts;
    }
    if ((changedBitMask & 1024) != 0) {
      forgottenSessions = messageData.forgottenSessions;
    }
    if ((changedBitMask & 2048) != 0) {
      forgottenPending = messageData.forgottenPending;
    }
    if ((changedBitMask & 4096) != 0) {
      peerClaimedAt = messageData.peerClaimedAt;
    }
    // Uses the plain constructor, so no seen-bit defaulting happens here; an argument chosen by a
    // clear bit is stored exactly as passed, even if it is null.
    return new MessageData(
        messages,
        sessions,
        receipts,
        receivedSet,
        identityResetNotice,
        deviceUsers,
        verifiedReceivedSet,
        retainedContacts,
        blockedPeers,
        deletedContacts,
        forgottenSessions,
        forgottenPending,
        peerClaimedAt);
  }

  /**
   * Returns true at once for the same reference; otherwise fields are compared in declaration
   * order and the first mismatch returns false, with the boolean compared by value.
   */
  @Override
  public final boolean equals(Object object) {
    if (this != object) {
      if (!(object instanceof MessageData)) {
        return false;
      } else {
        MessageData messageData = (MessageData) object;
        if (!EqualityUtils.areEqual(this.messages, messageData.messages)) {
          return false;
        } else if (!EqualityUtils.areEqual(this.sessions, messageData.sessions)) {
          return false;
        } else if (!EqualityUtils.areEqual(this.receipts, messageData.receipts)) {
          return false;
        } else if (!EqualityUtils.areEqual(this.received, messageData.received)) {
          return false;
        } else if (this.identityResetNotice != messageData.identityResetNotice) {
          return false;
        } else if (!EqualityUtils.areEqual(this.deviceUsers, messageData.deviceUsers)) {
          return false;
        } else if (!EqualityUtils.areEqual(this.verifiedReceived, messageData.verifiedReceived)) {
          return false;
        } else if (!EqualityUtils.areEqual(this.retainedContacts, messageData.retainedContacts)) {
          return false;
        } else if (!EqualityUtils.areEqual(this.blockedPeers, messageData.blockedPeers)) {
          return false;
        } else if (!EqualityUtils.areEqual(this.deletedContacts, messageData.deletedContacts)) {
          return false;
        } else if (!EqualityUtils.areEqual(this.forgottenSessions, messageData.forgottenSessions)) {
          return false;
        } else if (!EqualityUtils.areEqual(this.forgottenPending, messageData.forgottenPending)) {
          return false;
        } else {
          return EqualityUtils.areEqual(this.peerClaimedAt, messageData.peerClaimedAt);
        }
      }
    } else {
      return true;
    }
  }

  /**
   * Folds all 13 fields that equals compares into a multiply-by-31 chain; each collection field is
   * dereferenced directly, so a null field throws NullPointerException here.
   */
  @Override
  public final int hashCode() {
    int resultHashCode = this.messages.hashCode();
    resultHashCode = 31 * resultHashCode + this.sessions.hashCode();
    resultHashCode = 31 * resultHashCode + this.receipts.hashCode();
    resultHashCode = 31 * resultHashCode + this.received.hashCode();
    resultHashCode = HashUtils.combineBoolean(31 * resultHashCode, 31, this.identityResetNotice);
    resultHashCode = resultHashCode + this.deviceUsers.hashCode();
    resultHashCode = 31 * resultHashCode + this.verifiedReceived.hashCode();
    resultHashCode = 31 * resultHashCode + this.retainedContacts.hashCode();
    resultHashCode = 31 * resultHashCode + this.blockedPeers.hashCode();
    resultHashCode = 31 * resultHashCode + this.deletedContacts.hashCode();
    resultHashCode = 31 * resultHashCode + this.forgottenSessions.hashCode();
    resultHashCode = 31 * resultHashCode + this.forgottenPending.hashCode();
    resultHashCode = 31 * resultHashCode + this.peerClaimedAt.hashCode();
    return resultHashCode;
  }

  /**
   * Prints the full contents of every collection, so the output grows with the stored data.
   */
  @Override
  public final String toString() {
    return "MessageData(messages="
        + this.messages
        + ", sessions="
        + this.sessions
        + ", receipts="
        + this.receipts
        + ", received="
        + this.received
        + ", identityResetNotice="
        + this.identityResetNotice
        + ", deviceUsers="
        + this.deviceUsers
        + ", verifiedReceived="
        + this.verifiedReceived
        + ", retainedContacts="
        + this.retainedContacts
        + ", blockedPeers="
        + this.blockedPeers
        + ", deletedContacts="
        + this.deletedContacts
        + ", forgottenSessions="
        + this.forgottenSessions
        + ", forgottenPending="
        + this.forgottenPending
        + ", peerClaimedAt="
        + this.peerClaimedAt
        + ")";
  }

  /**
   * Uses the same empty values and false that the seen-bit constructor and serialize treat as
   * defaults. Under a format that skips defaults, this instance therefore serializes with no
   * elements.
   */
  public MessageData() {
    this(
        EmptyList.INSTANCE,
        EmptyList.INSTANCE,
        EmptyList.INSTANCE,
        EmptySet.INSTANCE,
        false,
        EmptyMap.INSTANCE,
        EmptySet.INSTANCE,
        EmptyMap.INSTANCE,
        EmptySet.INSTANCE,
        EmptySet.INSTANCE,
        EmptySet.INSTANCE,
        EmptySet.INSTANCE,
        EmptyMap.INSTANCE);
  }

  /**
   * Stores the given references unchanged, with no null checks and no defaulting.
   */
  public MessageData(
      List messages,
      List sessions,
      List receipts,
      Set received,
      boolean identityResetNotice,
      Map deviceUsers,
      Set verifiedReceived,
      Map retainedContacts,
      Set blockedPeers,
      Set deletedContacts,
      Set forgottenSessions,
      Set forgottenPending,
      Map peerClaimedAt) {
    this.messages = messages;
    this.sessions = sessions;
    this.receipts = receipts;
    this.received = received;
    this.identityResetNotice = identityResetNotice;
    this.deviceUsers = deviceUsers;
    this.verifiedReceived = verifiedReceived;
    this.retainedContacts = retainedContacts;
    this.blockedPeers = blockedPeers;
    this.deletedContacts = deletedContacts;
    this.forgottenSessions = forgottenSessions;
    this.forgottenPending = forgottenPending;
    this.peerClaimedAt = peerClaimedAt;
  }

  /**
   * One shared instance converts MessageData through the descriptor built in its static block and
   * the lazily created child serializers of the outer class.
   */
  @GeneratedDeclaration
  public static final class $serializer implements GeneratedSerializer {
    public static final int $stable = 0;
    public static final MessageData.$serializer INSTANCE = new MessageData.$serializer();
    private static final SerialDescriptor descriptor;

    static {
      // The order of addElement calls fixes indices 0 to 12 used everywhere else. Passing true
      // marks each element optional, so decoding accepts input missing any of them.
      PluginGeneratedSerialDescriptor generatedDescriptor =
          new PluginGeneratedSerialDescriptor("app.telnoro.messages.MessageData", INSTANCE, 13);
      generatedDescriptor.addElement("messages", true);
      generatedDescriptor.addElement("sessions", true);
      generatedDescriptor.addElement("receipts", true);
      generatedDescriptor.addElement("received", true);
      generatedDescriptor.addElement("identityResetNotice", true);
      generatedDescriptor.addElement("deviceUsers", true);
      generatedDescriptor.addElement("verifiedReceived", true);
      generatedDescriptor.addElement("retainedContacts", true);
      generatedDescriptor.addElement("blockedPeers", true);
      generatedDescriptor.addElement("deletedContacts", true);
      generatedDescriptor.addElement("forgottenSessions", true);
      generatedDescriptor.addElement("forgottenPending", true);
      generatedDescriptor.addElement("peerClaimedAt", true);
      descriptor = generatedDescriptor;
    }

    private $serializer() {}

    @Override
    public final KSerializer[] childSerializers() {
      Lazy[] serializers = MessageData.$childSerializers;
      return new KSerializer[] {
        (KSerializer) serializers[0].getValue(),
        (KSerializer) serializers[1].getValue(),
        (KSerializer) serializers[2].getValue(),
        (KSerializer) serializers[3].getValue(),
        BooleanSerializer.INSTANCE,
        (KSerializer) serializers[5].getValue(),
        (KSerializer) serializers[6].getValue(),
        (KSerializer) serializers[7].getValue(),
        (KSerializer) serializers[8].getValue(),
        (KSerializer) serializers[9].getValue(),
        (KSerializer) serializers[10].getValue(),
        (KSerializer) serializers[11].getValue(),
        (KSerializer) serializers[12].getValue()
      };
    }

    /**
     * Reads elements in whatever order the decoder reports them and notes each one in seen1, then
     * builds the instance through the seen-bit constructor so missing elements get their defaults.
     */
    @Override
    public final MessageData deserialize(Decoder decoder) {
      SerialDescriptor descriptor = MessageData.$serializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      Lazy[] serializers = MessageData.$childSerializers;
      List messages = null;
      List sessions = null;
      List receipts = null;
      Set received = null;
      boolean identityResetNotice = false;
      Map deviceUsers = null;
      Set verifiedReceived = null;
      Map retainedContacts = null;
      Set blockedPeers = null;
      Set deletedContacts = null;
      Set forgottenSessions = null;
      Set forgottenPending = null;
      Map peerClaimedAt = null;
      // Each element sets a bit worth 2 to the power of its index; e.g. input holding only
      // messages and identityResetNotice leaves seen1 = 1 + 16 = 17.
      int seen1 = 0;
      boolean decoding = true;

      while (decoding) {
        int index = compositeDecoder.decodeElementIndex(descriptor);
        switch (index) {
          // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
          case -1:
            decoding = false;
            break;
          case 0:
            // The value read so far is passed back in, so formats that support it can merge a
            // repeated element; the bit is set either way.
            messages =
                (List)
                    compositeDecoder.decodeSerializableElement(
                        descriptor, 0, (KSerializer) serializers[0].getValue(), messages);
            seen1 |= 1;
            break;
          case 1:
            sessions =
                (List)
                    compositeDecoder.decodeSerializableElement(
                        descriptor, 1, (KSerializer) serializers[1].getValue(), sessions);
            seen1 |= 2;
            break;
          case 2:
            receipts =
                (List)
                    compositeDecoder.decodeSerializableElement(
                        descriptor, 2, (KSerializer) serializers[2].getValue(), receipts);
            seen1 |= 4;
            break;
          case 3:
            received =
                (Set)
                    compositeDecoder.decodeSerializableElement(
                        descriptor, 3, (KSerializer) serializers[3].getValue(), received);
            seen1 |= 8;
            break;
          case 4:
            // Booleans are read directly, with no previous value and no child serializer.
            identityResetNotice = compositeDecoder.decodeBooleanElement(descriptor, 4);
            seen1 |= 16;
            break;
          case 5:
            deviceUsers =
                (Map)
                    compositeDecoder.decodeSerializableElement(
                        descriptor, 5, (KSerializer) serializers[5].getValue(), deviceUsers);
            seen1 |= 32;
            break;
          case 6:
            verifiedReceived =
                (Set)
                    compositeDecoder.decodeSerializableElement(
                        descriptor, 6, (KSerializer) serializers[6].getValue(), verifiedReceived);
            seen1 |= 64;
            break;
          case 7:
            retainedContacts =
                (Map)
                    compositeDecoder.decodeSerializableElement(
                        descriptor, 7, (KSerializer) serializers[7].getValue(), retainedContacts);
            seen1 |= 128;
            break;
          case 8:
            blockedPeers =
                (Set)
                    compositeDecoder.decodeSerializableElement(
                        descriptor, 8, (KSerializer) serializers[8].getValue(), blockedPeers);
            seen1 |= 256;
            break;
          case 9:
            deletedContacts =
                (Set)
                    compositeDecoder.decodeSerializableElement(
                        descriptor, 9, (KSerializer) serializers[9].getValue(), deletedContacts);
            seen1 |= 512;
            break;
          case 10:
            forgottenSessions =
                (Set)
                    compositeDecoder.decodeSerializableElement(
                        descriptor, 10, (KSerializer) serializers[10].getValue(), forgottenSessions);
            seen1 |= 1024;
            break;
          case 11:
            forgottenPending =
                (Set)
                    compositeDecoder.decodeSerializableElement(
                        descriptor, 11, (KSerializer) serializers[11].getValue(), forgottenPending);
            seen1 |= 2048;
            break;
          case 12:
            peerClaimedAt =
                (Map)
                    compositeDecoder.decodeSerializableElement(
                        descriptor, 12, (KSerializer) serializers[12].getValue(), peerClaimedAt);
            seen1 |= 4096;
            break;
          // Any index outside 0 to 12 aborts decoding before an instance is built.
          default:
            throw new UnknownFieldException(index);
        }
      }

      // The structure is closed before the object is constructed, so a failure inside endStructure
      // yields no instance.
      compositeDecoder.endStructure(descriptor);
      return new MessageData(
          seen1,
          messages,
          sessions,
          receipts,
          received,
          identityResetNotice,
          deviceUsers,
          verifiedReceived,
          retainedContacts,
          blockedPeers,
          deletedContacts,
          forgottenSessions,
          forgottenPending,
          peerClaimedAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    // Elements still at their empty default are skipped unless defaults must be written.
    public final void serialize(Encoder encoder, MessageData value) {
      SerialDescriptor descriptor = MessageData.$serializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      Lazy[] serializers = MessageData.$childSerializers;
      // Example: under a format that skips defaults, an empty messages list is not written, and on
      // reading, bit 1 stays clear, so it comes back as EmptyList.
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
          || !EqualityUtils.areEqual(value.messages, EmptyList.INSTANCE)) {
        compositeEncoder.encodeSerializableElement(
            descriptor, 0, (KSerializer) serializers[0].getValue(), value.messages);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
          || !EqualityUtils.areEqual(value.sessions, EmptyList.INSTANCE)) {
        compositeEncoder.encodeSerializableElement(
            descriptor, 1, (KSerializer) serializers[1].getValue(), value.sessions);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2)
          || !EqualityUtils.areEqual(value.receipts, EmptyList.INSTANCE)) {
        compositeEncoder.encodeSerializableElement(
            descriptor, 2, (KSerializer) serializers[2].getValue(), value.receipts);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3)
          || !EqualityUtils.areEqual(value.received, EmptySet.INSTANCE)) {
        compositeEncoder.encodeSerializableElement(
            descriptor, 3, (KSerializer) serializers[3].getValue(), value.received);
      }
      // The boolean counts as default only when false, so a true value is always written.
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.identityResetNotice) {
        compositeEncoder.encodeBooleanElement(descriptor, 4, value.identityResetNotice);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5)
          || !EqualityUtils.areEqual(value.deviceUsers, EmptyMap.INSTANCE)) {
        compositeEncoder.encodeSerializableElement(
            descriptor, 5, (KSerializer) serializers[5].getValue(), value.deviceUsers);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6)
          || !EqualityUtils.areEqual(value.verifiedReceived, EmptySet.INSTANCE)) {
        compositeEncoder.encodeSerializableElement(
            descriptor, 6, (KSerializer) serializers[6].getValue(), value.verifiedReceived);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7)
          || !EqualityUtils.areEqual(value.retainedContacts, EmptyMap.INSTANCE)) {
        compositeEncoder.encodeSerializableElement(
            descriptor, 7, (KSerializer) serializers[7].getValue(), value.retainedContacts);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8)
          || !EqualityUtils.areEqual(value.blockedPeers, EmptySet.INSTANCE)) {
        compositeEncoder.encodeSerializableElement(
            descriptor, 8, (KSerializer) serializers[8].getValue(), value.blockedPeers);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9)
          || !EqualityUtils.areEqual(value.deletedContacts, EmptySet.INSTANCE)) {
        compositeEncoder.encodeSerializableElement(
            descriptor, 9, (KSerializer) serializers[9].getValue(), value.deletedContacts);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10)
          || !EqualityUtils.areEqual(value.forgottenSessions, EmptySet.INSTANCE)) {
        compositeEncoder.encodeSerializableElement(
            descriptor, 10, (KSerializer) serializers[10].getValue(), value.forgottenSessions);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11)
          || !EqualityUtils.areEqual(value.forgottenPending, EmptySet.INSTANCE)) {
        compositeEncoder.encodeSerializableElement(
            descriptor, 11, (KSerializer) serializers[11].getValue(), value.forgottenPending);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12)
          || !EqualityUtils.areEqual(value.peerClaimedAt, EmptyMap.INSTANCE)) {
        compositeEncoder.encodeSerializableElement(
            descriptor, 12, (KSerializer) serializers[12].getValue(), value.peerClaimedAt);
      }
      compositeEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      // MessageData has no type parameters, so the shared empty array is returned.
      return NoTypeParameters.EMPTY;
    }

    /**
     * Bridge for the untyped interface method; a value that is not a MessageData fails the cast
     * with ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (MessageData) value);
    }
  }
}
