/*
 * Models one chat message with nineteen fields and converts it to and from kotlinx.serialization's
 * element format. The first four elements (id, peer, text and outgoing) are required, and the
 * other fifteen have defaults. One bit per element index (1 << i) links the whole file.
 * deserialize sets bit i when element i is read, the bitmask constructor fills in defaults for
 * clear bits, and serialize omits an element equal to that default unless the encoder asks for
 * defaults. The static copy method reuses the same bit positions to choose which fields keep the
 * old message's values, and isRetryable and isEmojiOnly derive flags from state, error, control,
 * undecryptable and the parsed text.
 */
package app.telnoro.messages;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.DefaultValueProvider;
import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.Lazies;
import unnamed.IntHash;
import unnamed.ArrayUtil;
import unnamed.StringHash;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.LazyValue;
import unnamed.MessageParser;
import unnamed.LazyMode;
import unnamed.StringCodec;
import unnamed.IntCodec;
import unnamed.LongCodec;
import unnamed.PluginSerializer;
import unnamed.EqualityUtils;
import unnamed.TextChecks;
import unnamed.DeliveryStatus;
import unnamed.SerializerArrays;
import unnamed.SynthesizedDeclaration;
import unnamed.MissingFieldCheck;
import unnamed.BooleanCodec;
import kotlin.collections.EmptyList;
import unnamed.BooleanHash;
import unnamed.UnknownElementException;
import kotlinx.serialization.json.Json;
import unnamed.GeneratedDescriptor;
import unnamed.NullableCodecs;

public final class ChatMessage {
   public static final ChatMessageCompanion Companion = new ChatMessageCompanion();
   /**
    * Nineteen slots indexed like the descriptor elements; only indices 4 (state), 5 (envelopes)
    * and 10 (targets) hold lazy serializers. The rest are null, so only those three indices may be
    * read, as childSerializers, deserialize and serialize do.
    */
   public static final LazyValue[] fieldSerializers;
   public final String id;
   public final String peer;
   public final String text;
   public final boolean outgoing;
   public final DeliveryStatus state;
   public final List<Envelope> envelopes;
   public final int attempts;
   public final String error;
   public final String senderDevice;
   public final Long timestamp;
   public final List<ClaimedTarget> targets;
   public final String language;
   public final String translation;
   public final String translationLanguage;
   public final boolean translationPrepared;
   public final String targetLanguage;
   public final boolean undecryptable;
   public final MessageBody control;
   public final String translationEngine;

   static {
      LazyMode mode = LazyMode.PUBLICATION;
      fieldSerializers = new LazyValue[]{null, null, null, null, Lazies.lazy(mode, new DefaultValueProvider(21)), Lazies.lazy(mode, new DefaultValueProvider(22)), null, null, null, null, Lazies.lazy(mode, new DefaultValueProvider(23)), null, null, null, null, null, null, null, null};
   }

   // Bits in seen1 mark which fields were present in the serialized form; absent ones take their defaults
   public ChatMessage(
      int seen1,
      String id,
      String peer,
      String text,
      boolean outgoing,
      DeliveryStatus state,
      List envelopes,
      int attempts,
      String error,
      String senderDevice,
      Long timestamp,
      List targets,
      String language,
      String translation,
      String translationLanguage,
      boolean translationPrepared,
      String targetLanguage,
      boolean undecryptable,
      MessageBody control,
      String translationEngine
   ) {
      // 15 covers bits 0–3, the four required elements; for example, seen1 = 23 (bits 0, 1, 2, 4)
      // gives 23 & 15 = 7, so outgoing is reported missing and nothing is assigned.
      if ((15 != (seen1 & 15))) {
         MissingFieldCheck.throwMissingFields(seen1, 15, $serializer.INSTANCE.getDescriptor());
         // Ends the branch so the final fields need no assignment on it; if the call above
         // returned, this would raise NullPointerException instead.
         throw null;
      } else {
         this.id = id;
         this.peer = peer;
         this.text = text;
         this.outgoing = outgoing;
         // From here on, each clear bit substitutes a default: state Sent, lists empty, attempts
         // 0, booleans false and every other field null; with seen1 = 15, all fifteen of these
         // fields take their defaults.
         if ((seen1 & 16) == 0) {
            this.state = DeliveryStatus.Sent;
         } else {
            this.state = state;
         }

         // An absent list becomes EmptyList.INSTANCE rather than null, and the serializer compares
         // against that same value when it decides whether to omit the element.
         if ((seen1 & 32) == 0) {
            this.envelopes = EmptyList.INSTANCE;
         } else {
            this.envelopes = envelopes;
         }

         if ((seen1 & 64) == 0) {
            this.attempts = 0;
         } else {
            this.attempts = attempts;
         }

         if ((seen1 & 128) == 0) {
            this.error = null;
         } else {
            this.error = error;
         }

         if ((seen1 & 256) == 0) {
            this.senderDevice = null;
         } else {
            this.senderDevice = senderDevice;
         }

         if ((seen1 & 512) == 0) {
            this.timestamp = null;
         } else {
            this.timestamp = timestamp;
         }

         if ((seen1 & 1024) == 0) {
            this.targets = EmptyList.INSTANCE;
         } else {
            this.targets = targets;
         }

         if ((seen1 & 2048) == 0) {
            this.language = null;
         } else {
            this.language = language;
         }

         if ((seen1 & 4096) == 0) {
            this.translation = null;
         } else {
            this.translation = translation;
         }

         if ((seen1 & 8192) == 0) {
            this.translationLanguage = null;
         } else {
            this.translationLanguage = translationLanguage;
         }

         if ((seen1 & 16384) == 0) {
            this.translationPrepared = false;
         } else {
            this.translationPrepared = translationPrepared;
         }

         if ((seen1 & 32768) == 0) {
            this.targetLanguage = null;
         } else {
            this.targetLanguage = targetLanguage;
         }

         if ((seen1 & 65536) == 0) {
            this.undecryptable = false;
         } else {
            this.undecryptable = undecryptable;
         }

         if ((seen1 & 131072) == 0) {
            this.control = null;
         } else {
            this.control = control;
         }

         if ((seen1 & 262144) == 0) {
            this.translationEngine = null;
         } else {
            this.translationEngine = translationEngine;
         }
      }
   }

   // Bits set in mask keep the original message's value instead of the given argument
   public static ChatMessage copy(
      ChatMessage message,
      String peer,
      DeliveryStatus state,
      ArrayList envelopes,
      int attempts,
      String error,
      ArrayList targets,
      String language,
      String translation,
      String translationLanguage,
      String targetLanguage,
      int mask
   ) {
      // The mask bits match element indices: 2 peer, 16 state, 32 envelopes, 64 attempts, 128
      // error, 1024 targets, 2048 language, 4096 translation, 8192 translationLanguage, 16384
      // translationPrepared, 32768 targetLanguage. id, text, outgoing, senderDevice, timestamp,
      // undecryptable, control and translationEngine always come from message.
      String id = message.id;
      if ((mask & 2) != 0) {
         peer = message.peer;
      }

      String text = message.text;
      boolean outgoing = message.outgoing;
      if ((mask & 16) != 0) {
         state = message.state;
      }

      List envelopeList;
      if ((mask & 32) != 0) {
         envelopeList = message.envelopes;
      } else {
         envelopeList = envelopes;
      }

      int attemptCount;
      if ((mask & 64) != 0) {
         attemptCount = message.attempts;
      } else {
         attemptCount = attempts;
      }

      String errorText;
      if ((mask & 128) != 0) {
         errorText = message.error;
      } else {
         errorText = error;
      }

      String senderDevice = message.senderDevice;
      Long timestamp = message.timestamp;
      List targetList;
      if ((mask & 1024) != 0) {
         targetList = message.targets;
      } else {
         targetList = targets;
      }

      String languageValue;
      if ((mask & 2048) != 0) {
         languageValue = message.language;
      } else {
         languageValue = language;
      }

      String translationValue;
      if ((mask & 4096) != 0) {
         translationValue = message.translation;
      } else {
         translationValue = translation;
      }

      String translationLanguageValue;
      if ((mask & 8192) != 0) {
         translationLanguageValue = message.translationLanguage;
      } else {
         translationLanguageValue = translationLanguage;
      }

      boolean prepared;
      if ((mask & 16384) != 0) {
         prepared = message.translationPrepared;
      } else {
         // There is no translationPrepared argument, so a clear 16384 bit forces true; for
         // example, mask = 0 yields a copy marked as prepared.
         prepared = true;
      }

      String targetLanguageValue;
      if ((mask & 32768) != 0) {
         targetLanguageValue = message.targetLanguage;
      } else {
         targetLanguageValue = targetLanguage;
      }

      boolean undecryptable = message.undecryptable;
      MessageBody control = message.control;
      String translationEngine = message.translationEngine;
      // These checks run after every choice is made, so a null peer, state, envelopes or targets
      // argument passes only when its mask bit takes the message's value instead; otherwise
      // getClass() throws NullPointerException.
      message.getClass();
      id.getClass();
      peer.getClass();
      text.getClass();
      state.getClass();
      envelopeList.getClass();
      targetList.getClass();
      return new ChatMessage(
         id,
         peer,
         text,
         outgoing,
         state,
         envelopeList,
         attemptCount,
         errorText,
         senderDevice,
         timestamp,
         targetList,
         languageValue,
         translationValue,
         translationLanguageValue,
         prepared,
         targetLanguageValue,
         undecryptable,
         control,
         translationEngine
      );
   }

   public final boolean isRetryable() {
      boolean retryable;
      // Only outgoing messages qualify. Failed qualifies on its own, while Pending or
      // AwaitingTranslation qualify only with a non-null error. For example, outgoing + Pending +
      // null error gives false, the same with an error set gives true, and any incoming message
      // gives false.
      if (this.outgoing
         && (this.state == DeliveryStatus.Failed
            || this.error != null
               && ArrayUtil.listOf(new DeliveryStatus[]{DeliveryStatus.Pending, DeliveryStatus.AwaitingTranslation}).contains(this.state))) {
         retryable = true;
      } else {
         retryable = false;
      }

      return retryable;
   }

   public final boolean isEmojiOnly() {
      // A non-null control always gives false; an undecryptable message without control gives true
      // without parsing the text.
      if (this.control == null) {
         if (!this.undecryptable) {
            Json json = MessageParser.JSON;
            // Otherwise the text is parsed, and the result is true only when the parsed version is
            // at most 2 and TextChecks.isBlank rejects the parsed text; for example, version 3
            // gives false.
            MessageBody body = MessageParser.parseMessage(this.text);
            if (body.version > 2 || TextChecks.isBlank(body.text)) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatMessage)) {
         return false;
      } else {
         ChatMessage p = (ChatMessage)other;
         // Compares all nineteen fields in declaration order and stops at the first difference;
         // state is compared with != (by reference), and strings, lists, timestamp and control are
         // compared through EqualityUtils.areEqual.
         if (!EqualityUtils.areEqual(this.id, p.id)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.peer, p.peer)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.text, p.text)) {
            return false;
         } else if (this.outgoing != p.outgoing) {
            return false;
         } else if (this.state != p.state) {
            return false;
         } else if (!EqualityUtils.areEqual(this.envelopes, p.envelopes)) {
            return false;
         } else if (this.attempts != p.attempts) {
            return false;
         } else if (!EqualityUtils.areEqual(this.error, p.error)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.senderDevice, p.senderDevice)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.timestamp, p.timestamp)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.targets, p.targets)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.language, p.language)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.translation, p.translation)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.translationLanguage, p.translationLanguage)) {
            return false;
         } else if (this.translationPrepared != p.translationPrepared) {
            return false;
         } else if (!EqualityUtils.areEqual(this.targetLanguage, p.targetLanguage)) {
            return false;
         } else if (this.undecryptable != p.undecryptable) {
            return false;
         } else if (!EqualityUtils.areEqual(this.control, p.control)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.translationEngine, p.translationEngine)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order, multiplying by 31 between steps, so equal messages
      // hash alike. Nullable fields add 0 when null, while id, state, envelopes and targets are
      // dereferenced directly and must be non-null.
      int result = this.id.hashCode() * 31;
      result = StringHash.combine(this.peer, result, 31);
      result = BooleanHash.combine(StringHash.combine(this.text, result, 31), 31, this.outgoing);
      result = (this.state.hashCode() + result) * 31;
      result = (this.envelopes.hashCode() + result) * 31;
      result = IntHash.combine(this.attempts, result, 31);
      int none = 0;
      String error = this.error;
      result = (result + (error == null ? 0 : error.hashCode())) * 31;
      String senderDevice = this.senderDevice;
      result = (result + (senderDevice == null ? 0 : senderDevice.hashCode())) * 31;
      Long timestamp = this.timestamp;
      result = (result + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
      result = (this.targets.hashCode() + result) * 31;
      String language = this.language;
      result = (result + (language == null ? 0 : language.hashCode())) * 31;
      String translation = this.translation;
      result = (result + (translation == null ? 0 : translation.hashCode())) * 31;
      String translationLanguage = this.translationLanguage;
      result = BooleanHash.combine((result + (translationLanguage == null ? 0 : translationLanguage.hashCode())) * 31, 31, this.translationPrepared);
      String targetLanguage = this.targetLanguage;
      result = BooleanHash.combine((result + (targetLanguage == null ? 0 : targetLanguage.hashCode())) * 31, 31, this.undecryptable);
      MessageBody control = this.control;
      result = (result + (control == null ? 0 : control.hashCode())) * 31;
      String translationEngine = this.translationEngine;
      return result + (translationEngine != null ? translationEngine.hashCode() : none);
   }

   @Override
   public final String toString() {
      // Returns a fixed string with no field values, so printing a message shows none of its
      // contents.
      return "ChatMessage(redacted)";
   }

   public ChatMessage(
      String id,
      String peer,
      String text,
      boolean outgoing,
      DeliveryStatus state,
      List envelopes,
      int attempts,
      String error,
      String senderDevice,
      Long timestamp,
      List targets,
      String language,
      String translation,
      String translationLanguage,
      boolean translationPrepared,
      String targetLanguage,
      boolean undecryptable,
      MessageBody control,
      String translationEngine
   ) {
      // Only id, text and state are null-checked here (getClass() throws NullPointerException);
      // the other arguments are stored as given, so callers must pass non-null lists for hashCode
      // to work.
      id.getClass();
      text.getClass();
      state.getClass();
      this.id = id;
      this.peer = peer;
      this.text = text;
      this.outgoing = outgoing;
      this.state = state;
      this.envelopes = envelopes;
      this.attempts = attempts;
      this.error = error;
      this.senderDevice = senderDevice;
      this.timestamp = timestamp;
      this.targets = targets;
      this.language = language;
      this.translation = translation;
      this.translationLanguage = translationLanguage;
      this.translationPrepared = translationPrepared;
      this.targetLanguage = targetLanguage;
      this.undecryptable = undecryptable;
      this.control = control;
      this.translationEngine = translationEngine;
   }

   // Bits set in seen replace the matching argument with its default
   public ChatMessage(
      String id,
      String peer,
      String text,
      boolean outgoing,
      String senderDevice,
      Long timestamp,
      String language,
      String translation,
      String translationLanguage,
      boolean translationPrepared,
      String targetLanguage,
      MessageBody control,
      String translationEngine,
      int seen
   ) {
      // state has no parameter: bit 16 selects Sent, otherwise Pending. envelopes and targets are
      // always empty, attempts is 0 and error is null, whatever seen holds. undecryptable is true
      // exactly when bit 65536 is clear, so seen = 0 gives Pending with undecryptable true.
      this(
         id,
         peer,
         text,
         outgoing,
         (seen & 16) != 0 ? DeliveryStatus.Sent : DeliveryStatus.Pending,
         EmptyList.INSTANCE,
         0,
         null,
         (seen & 256) != 0 ? null : senderDevice,
         (seen & 512) != 0 ? null : timestamp,
         EmptyList.INSTANCE,
         (seen & 2048) != 0 ? null : language,
         (seen & 4096) != 0 ? null : translation,
         (seen & 8192) != 0 ? null : translationLanguage,
         (seen & 16384) != 0 ? false : translationPrepared,
         (seen & 32768) != 0 ? null : targetLanguage,
         (seen & 65536) == 0,
         (seen & 131072) != 0 ? null : control,
         (seen & 262144) != 0 ? null : translationEngine
      );
   }

   @SynthesizedDeclaration
   public static final class $serializer implements PluginSerializer {
      public static final int $stable = 0;
      public static final ChatMessage.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         // Nineteen elements; the second addElement argument is true exactly for indices 4–18,
         // which the bitmask constructor can default, and false for the four required ones in the
         // 15 mask.
         GeneratedDescriptor generated = new GeneratedDescriptor("app.telnoro.messages.ChatMessage", serializer, 19);
         generated.addElement("id", false);
         generated.addElement("peer", false);
         generated.addElement("text", false);
         generated.addElement("outgoing", false);
         generated.addElement("state", true);
         generated.addElement("envelopes", true);
         generated.addElement("attempts", true);
         generated.addElement("error", true);
         generated.addElement("senderDevice", true);
         generated.addElement("timestamp", true);
         generated.addElement("targets", true);
         generated.addElement("language", true);
         generated.addElement("translation", true);
         generated.addElement("translationLanguage", true);
         generated.addElement("translationPrepared", true);
         generated.addElement("targetLanguage", true);
         generated.addElement("undecryptable", true);
         generated.addElement("control", true);
         generated.addElement("translationEngine", true);
         descriptor = generated;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Positions must equal descriptor indices; the nullable wrappers sit exactly at the
         // elements that deserialize reads as nullable (7, 8, 9, 11, 12, 13, 15, 17, 18), and
         // slots 4, 5 and 10 come from fieldSerializers.
         LazyValue[] fieldSerializers = ChatMessage.fieldSerializers;
         return new KSerializer[]{
            StringCodec.INSTANCE,
            StringCodec.INSTANCE,
            StringCodec.INSTANCE,
            BooleanCodec.INSTANCE,
            (KSerializer)fieldSerializers[4].getValue(),
            (KSerializer)fieldSerializers[5].getValue(),
            IntCodec.INSTANCE,
            NullableCodecs.nullable(StringCodec.INSTANCE),
            NullableCodecs.nullable(StringCodec.INSTANCE),
            NullableCodecs.nullable(LongCodec.INSTANCE),
            (KSerializer)fieldSerializers[10].getValue(),
            NullableCodecs.nullable(StringCodec.INSTANCE),
            NullableCodecs.nullable(StringCodec.INSTANCE),
            NullableCodecs.nullable(StringCodec.INSTANCE),
            BooleanCodec.INSTANCE,
            NullableCodecs.nullable(StringCodec.INSTANCE),
            BooleanCodec.INSTANCE,
            NullableCodecs.nullable(MessageBody.$serializer.INSTANCE),
            NullableCodecs.nullable(StringCodec.INSTANCE)
         };
      }

      @Override
      public final ChatMessage deserialize(Decoder decoder) {
         // beginStructure is paired with the endStructure call after the loop; the locals below
         // start at null, 0 or false and are replaced only when their element is read.
         decoder.getClass();
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         LazyValue[] fieldSerializers = ChatMessage.fieldSerializers;
         String senderDevice = null;
         MessageBody control = null;
         String targetLanguage = null;
         String translationLanguage = null;
         Long timestamp = null;
         List targets = null;
         String translationEngine = null;
         String text = null;
         String language = null;
         DeliveryStatus state = null;
         List envelopes = null;
         String translation = null;
         String error = null;
         String id = null;
         String peer = null;
         int seen = 0;
         boolean proceed = true;
         boolean outgoing = false;
         int attempts = 0;
         boolean translationPrepared = false;
         boolean undecryptable = false;

         // Reads elements in whatever order the input gives until -1; each case stores the value
         // and sets flag = 1 << index, so index 9 (timestamp) sets 512. An index above 18 throws
         // UnknownElementException.
         while (proceed) {
            int index = composite.decodeElementIndex(descriptor);
            int flag;
            switch (index) {
               case -1:
                  proceed = false;
                  // continue skips the seen update, since -1 is not an element.
                  continue;
               case 0:
                  id = composite.decodeStringElement(descriptor, 0);
                  flag = 1;
                  break;
               case 1:
                  peer = composite.decodeStringElement(descriptor, 1);
                  flag = 2;
                  break;
               case 2:
                  text = composite.decodeStringElement(descriptor, 2);
                  flag = 4;
                  break;
               case 3:
                  outgoing = composite.decodeBooleanElement(descriptor, 3);
                  flag = 8;
                  break;
               case 4:
                  // Serializable elements receive their current value, so a repeated element
                  // reaches the decoder along with the earlier one; a repeated primitive or string
                  // element simply overwrites.
                  state = (DeliveryStatus)composite.decodeSerializableElement(descriptor, 4, (KSerializer)fieldSerializers[4].getValue(), state);
                  flag = 16;
                  break;
               case 5:
                  envelopes = (List)composite.decodeSerializableElement(descriptor, 5, (KSerializer)fieldSerializers[5].getValue(), envelopes);
                  flag = 32;
                  break;
               case 6:
                  attempts = composite.decodeIntElement(descriptor, 6);
                  flag = 64;
                  break;
               case 7:
                  error = (String)composite.decodeNullableSerializableElement(descriptor, 7, StringCodec.INSTANCE, error);
                  flag = 128;
                  break;
               case 8:
                  senderDevice = (String)composite.decodeNullableSerializableElement(descriptor, 8, StringCodec.INSTANCE, senderDevice);
                  flag = 256;
                  break;
               case 9:
                  timestamp = (Long)composite.decodeNullableSerializableElement(descriptor, 9, LongCodec.INSTANCE, timestamp);
                  flag = 512;
                  break;
               case 10:
                  targets = (List)composite.decodeSerializableElement(descriptor, 10, (KSerializer)fieldSerializers[10].getValue(), targets);
                  flag = 1024;
                  break;
               case 11:
                  language = (String)composite.decodeNullableSerializableElement(descriptor, 11, StringCodec.INSTANCE, language);
                  flag = 2048;
                  break;
               case 12:
                  translation = (String)composite.decodeNullableSerializableElement(descriptor, 12, StringCodec.INSTANCE, translation);
                  flag = 4096;
                  break;
               case 13:
                  translationLanguage = (String)composite.decodeNullableSerializableElement(descriptor, 13, StringCodec.INSTANCE, translationLanguage);
                  flag = 8192;
                  break;
               case 14:
                  translationPrepared = composite.decodeBooleanElement(descriptor, 14);
                  flag = 16384;
                  break;
               case 15:
                  targetLanguage = (String)composite.decodeNullableSerializableElement(descriptor, 15, StringCodec.INSTANCE, targetLanguage);
                  flag = 32768;
                  break;
               case 16:
                  undecryptable = composite.decodeBooleanElement(descriptor, 16);
                  flag = 65536;
                  break;
               case 17:
                  control = (MessageBody)composite.decodeNullableSerializableElement(descriptor, 17, MessageBody.$serializer.INSTANCE, control);
                  flag = 131072;
                  break;
               case 18:
                  translationEngine = (String)composite.decodeNullableSerializableElement(descriptor, 18, StringCodec.INSTANCE, translationEngine);
                  flag = 262144;
                  break;
               default:
                  throw new UnknownElementException(index);
            }

            // Only elements actually read set their bit; for a clear bit, the constructor ignores
            // the local's initial value and uses the default.
            seen |= flag;
         }

         composite.endStructure(descriptor);
         // Rejects input that lacks any of id, peer, text or outgoing, and defaults every absent
         // optional element.
         return new ChatMessage(
            seen,
            id,
            peer,
            text,
            outgoing,
            state,
            envelopes,
            attempts,
            error,
            senderDevice,
            timestamp,
            targets,
            language,
            translation,
            translationLanguage,
            translationPrepared,
            targetLanguage,
            undecryptable,
            control,
            translationEngine
         );
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, ChatMessage value) {
         encoder.getClass();
         value.getClass();
         String translationEngine = value.translationEngine;
         MessageBody control = value.control;
         boolean undecryptable = value.undecryptable;
         String targetLanguage = value.targetLanguage;
         boolean translationPrepared = value.translationPrepared;
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         LazyValue[] fieldSerializers = ChatMessage.fieldSerializers;
         String id = value.id;
         String translationLanguage = value.translationLanguage;
         String translation = value.translation;
         String language = value.language;
         List targets = value.targets;
         Long timestamp = value.timestamp;
         String senderDevice = value.senderDevice;
         String error = value.error;
         int attempts = value.attempts;
         List envelopes = value.envelopes;
         DeliveryStatus state = value.state;
         // Elements 0–3 are always written, matching their required status in the descriptor.
         composite.encodeStringElement(descriptor, 0, id);
         composite.encodeStringElement(descriptor, 1, value.peer);
         composite.encodeStringElement(descriptor, 2, value.text);
         composite.encodeBooleanElement(descriptor, 3, value.outgoing);
         // Elements 4–18 are written only when the encoder asks for defaults or the value differs
         // from the default the bitmask constructor supplies. For example, with defaults off,
         // state Sent and attempts 0 are skipped and decode back as Sent and 0.
         if (composite.shouldEncodeElementDefault(descriptor, 4) || state != DeliveryStatus.Sent) {
            composite.encodeSerializableElement(descriptor, 4, (KSerializer)fieldSerializers[4].getValue(), state);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 5) || !EqualityUtils.areEqual(envelopes, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(descriptor, 5, (KSerializer)fieldSerializers[5].getValue(), envelopes);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 6) || attempts != 0) {
            composite.encodeIntElement(descriptor, 6, attempts);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 7) || error != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, StringCodec.INSTANCE, error);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 8) || senderDevice != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, StringCodec.INSTANCE, senderDevice);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 9) || timestamp != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, LongCodec.INSTANCE, timestamp);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 10) || !EqualityUtils.areEqual(targets, EmptyList.INSTANCE)) {
            composite.encodeSerializableElement(descriptor, 10, (KSerializer)fieldSerializers[10].getValue(), targets);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 11) || language != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, StringCodec.INSTANCE, language);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 12) || translation != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, StringCodec.INSTANCE, translation);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 13) || translationLanguage != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, StringCodec.INSTANCE, translationLanguage);
         }

         // Booleans default to false, so only a true value is written unless defaults are
         // requested.
         if (composite.shouldEncodeElementDefault(descriptor, 14) || translationPrepared) {
            composite.encodeBooleanElement(descriptor, 14, translationPrepared);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 15) || targetLanguage != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, StringCodec.INSTANCE, targetLanguage);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 16) || undecryptable) {
            composite.encodeBooleanElement(descriptor, 16, undecryptable);
         }

         // Written through the nullable MessageBody serializer, matching how element 17 is
         // decoded.
         if (composite.shouldEncodeElementDefault(descriptor, 17) || control != null) {
            composite.encodeNullableSerializableElement(descriptor, 17, MessageBody.$serializer.INSTANCE, control);
         }

         if (composite.shouldEncodeElementDefault(descriptor, 18) || translationEngine != null) {
            composite.encodeNullableSerializableElement(descriptor, 18, StringCodec.INSTANCE, translationEngine);
         }

         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         // Empty because ChatMessage takes no type parameters.
         return SerializerArrays.EMPTY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridge for the untyped interface method; a value that is not a ChatMessage fails the
         // cast with ClassCastException.
         serialize(encoder, (ChatMessage) value);
      }
   }
}
