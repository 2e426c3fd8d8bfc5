/*
 * Holds a device string paired with a MessageData value and converts it to and from
 * kotlinx.serialization's element format. Deserialization builds a seen bitmask as each element
 * arrives and passes it to the bitmask constructor, which rejects the object unless both elements
 * were read. Serialization writes both elements unconditionally, so every encoded form carries
 * both bits. Equality and hashing use both fields.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.StringCodec;
import unnamed.PluginSerializer;
import unnamed.EqualityUtils;
import unnamed.SerializerArrays;
import unnamed.SynthesizedDeclaration;
import unnamed.MissingFieldCheck;
import unnamed.UnknownElementException;
import unnamed.GeneratedDescriptor;

public final class AccountHistory {
   public static final AccountHistoryCompanion Companion = new AccountHistoryCompanion();
   public final String device;
   public final MessageData data;

   // Bits in seen mark which fields were present in the serialized form
   public AccountHistory(int seen, String device, MessageData data) {
      // 3 covers bits 0 and 1, one per element; with seen = 1 (only device read), 1 & 3 = 1, so
      // the missing-field path runs and no field is assigned.
      if ((3 == (seen & 3))) {
         this.device = device;
         this.data = data;
      } else {
         MissingFieldCheck.throwMissingFields(seen, 3, $serializer.INSTANCE.getDescriptor());
         // Ends the branch so the final fields need no assignment on it; if the call above
         // returned, this would raise NullPointerException instead.
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccountHistory)) {
         return false;
      } else {
         AccountHistory p = (AccountHistory) other;
         if (!EqualityUtils.areEqual(this.device, p.device)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.data, p.data)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines device and then data with the 31 multiplier, in step with equals; both fields are
      // dereferenced, so both must be non-null.
      return this.data.hashCode() + this.device.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "AccountHistory(device=" + this.device + ", data=" + this.data + ")";
   }

   /**
    * The parameters take data first, although the fields store device first; getClass() throws
    * NullPointerException on a null argument before any field is set.
    */
   public AccountHistory(MessageData data, String device) {
      device.getClass();
      data.getClass();
      this.device = device;
      this.data = data;
   }

   @SynthesizedDeclaration
   public static final class $serializer implements PluginSerializer {
      public static final int $stable = 0;
      public static final AccountHistory.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         $serializer serializer = new $serializer();
         INSTANCE = serializer;
         // The element names and their indices 0 and 1 fix the order that deserialize switches on
         // and serialize writes; the false flags mark both as required, matching the 3 mask.
         GeneratedDescriptor generated = new GeneratedDescriptor("app.telnoro.messages.AccountHistory", serializer, 2);
         generated.addElement("device", false);
         generated.addElement("data", false);
         descriptor = generated;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // Array positions must follow descriptor indices: index 0 holds device as a string, index
         // 1 holds data.
         return new KSerializer[]{StringCodec.INSTANCE, MessageData.$serializer.INSTANCE};
      }

      @Override
      public final AccountHistory deserialize(Decoder decoder) {
         decoder.getClass();
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         String device = null;
         MessageData data = null;
         int seen = 0;
         boolean proceed = true;

         while (proceed) {
            // Elements may arrive in any order; -1 ends the structure, and an index outside 0–1
            // throws.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
               proceed = false;
            } else if (index != 0) {
               if (index != 1) {
                  throw new UnknownElementException(index);
               }

               // The earlier data value is passed in, so a repeated element reaches the decoder
               // along with the value already read; bit 2 records it.
               data = (MessageData) composite.decodeSerializableElement(descriptor, 1, MessageData.$serializer.INSTANCE, data);
               seen |= 2;
            } else {
               device = composite.decodeStringElement(descriptor, 0);
               seen |= 1;
            }
         }

         composite.endStructure(descriptor);
         // The bitmask constructor throws here if either element never appeared.
         return new AccountHistory(seen, device, data);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public final void serialize(Encoder encoder, AccountHistory value) {
         encoder.getClass();
         value.getClass();
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         composite.encodeStringElement(descriptor, 0, value.device);
         composite.encodeSerializableElement(descriptor, 1, MessageData.$serializer.INSTANCE, value.data);
         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return SerializerArrays.EMPTY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridge for the untyped interface method; a value that is not an AccountHistory fails
         // the cast with ClassCastException.
         serialize(encoder, (AccountHistory) value);
      }
   }
}
