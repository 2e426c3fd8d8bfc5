/*
 * Holds a delivered ciphertext with its id, sender and recipient device ids, creation time and an
 * optional sender user id. It maps these to and from a kotlinx.serialization structure whose keys
 * are snake_case. The nested $serializer decodes elements by index into locals while recording a
 * presence bit for each. It then hands the mask to the mask-taking constructor, which requires the
 * first five fields and sets senderUserId to null when it was absent. Encoding writes the five
 * required elements and adds senderUserId only conditionally, so an absent key and a null value
 * decode alike.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.BuiltinSerializers;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.EmptySerializers;
import unnamed.EqualityUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashUtil;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import unnamed.SerializationHelper;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class Delivery {
  public static final DeliveryCompanion Companion = new DeliveryCompanion();
  public final String id;
  public final String senderDeviceId;
  public final String recipientDeviceId;
  public final String ciphertext;
  public final String createdAt;
  public final String senderUserId;

  // Used by the serializer; the first five fields are required, senderUserId is optional.
  public Delivery(int seen1, String id, String senderDeviceId, String recipientDeviceId, String ciphertext, String createdAt, String senderUserId) {
    // 31 covers bits 0 to 4 (id through createdAt); bit 5 (32) is left out, so senderUserId may be
    // absent. seen1 = 31 passes, while seen1 = 47 (createdAt missing) gives 47 & 31 = 15 and
    // fails.
    if (31 != (seen1 & 31)) {
      $serializer serializer = $serializer.INSTANCE;
      SerializationHelper.throwMissingField(seen1, 31, serializer.getDescriptor());
      // The throw ends this branch, so the final fields need no assignment here.
      throw null;
    } else {
      this.id = id;
      this.senderDeviceId = senderDeviceId;
      this.recipientDeviceId = recipientDeviceId;
      this.ciphertext = ciphertext;
      this.createdAt = createdAt;
      // With bit 5 clear, the decoded local is ignored and the field is null. With it set, the
      // decoded value is kept, which may be an explicit null.
      if ((seen1 & 32) == 0) {
        this.senderUserId = null;
      } else {
        this.senderUserId = senderUserId;
      }
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof Delivery)) {
      return false;
    } else if (!EqualityUtils.areEqual(this.id, ((Delivery) o).id)) {
      return false;
    } else if (!EqualityUtils.areEqual(this.senderDeviceId, ((Delivery) o).senderDeviceId)) {
      return false;
    } else if (!EqualityUtils.areEqual(this.recipientDeviceId, ((Delivery) o).recipientDeviceId)) {
      return false;
    } else if (!EqualityUtils.areEqual(this.ciphertext, ((Delivery) o).ciphertext)) {
      return false;
    } else if (!EqualityUtils.areEqual(this.createdAt, ((Delivery) o).createdAt)) {
      return false;
    } else {
      return EqualityUtils.areEqual(this.senderUserId, ((Delivery) o).senderUserId);
    }
  }

  @Override
  public final int hashCode() {
    // id is dereferenced directly and must be non-null; a null senderUserId contributes 0 to the
    // sum.
    int result = this.id.hashCode();
    result = HashUtil.accumulate(this.senderDeviceId, result * 31, 31);
    result = HashUtil.accumulate(this.recipientDeviceId, result, 31);
    result = HashUtil.accumulate(this.ciphertext, result, 31);
    result = HashUtil.accumulate(this.createdAt, result, 31);
    int senderUserIdHash;
    if (this.senderUserId == null) {
      senderUserIdHash = 0;
    } else {
      senderUserIdHash = this.senderUserId.hashCode();
    }

    return result + senderUserIdHash;
  }

  @Override
  public final String toString() {
    // Fixed text, so neither ciphertext nor ids appear in string output.
    return "Delivery(redacted)";
  }

  /**
   * No mask here; a null senderUserId is stored as given and is left out of encoded output unless
   * the encoder writes defaults.
   */
  public Delivery(String id, String senderDeviceId, String recipientDeviceId, String ciphertext, String createdAt, String senderUserId) {
    this.id = id;
    this.senderDeviceId = senderDeviceId;
    this.recipientDeviceId = recipientDeviceId;
    this.ciphertext = ciphertext;
    this.createdAt = createdAt;
    this.senderUserId = senderUserId;
  }

  @Serializable
  public static final class $serializer implements GeneratedSerializer {
    public static final int $stable = 0;
    public static final $serializer INSTANCE = new $serializer();
    private static final SerialDescriptor descriptor;

    private $serializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The sixth entry is wrapped by BuiltinSerializers.getNullable so element 5 can carry null.
      // The order matches descriptor indexes 0 to 5.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializers.getNullable(stringSerializer)};
    }

    @Override
    public final Delivery deserialize(Decoder decoder) {
      SerialDescriptor descriptor = $serializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String id = null;
      String senderDeviceId = null;
      String recipientDeviceId = null;
      String ciphertext = null;
      String createdAt = null;
      String senderUserId = null;
      boolean running = true;
      int seen = 0;
      // -1 ends the loop, and indexes 0 to 5 store a field and set bits 1 to 32. Any other index
      // throws UnknownFieldException, and a repeated element overwrites the earlier value.
      while (running) {
        int index = input.decodeElementIndex(descriptor);
        switch (index) {
          case -1:
            running = false;
            break;
          case 0:
            id = input.decodeStringElement(descriptor, 0);
            seen |= 1;
            break;
          case 1:
            senderDeviceId = input.decodeStringElement(descriptor, 1);
            seen |= 2;
            break;
          case 2:
            recipientDeviceId = input.decodeStringElement(descriptor, 2);
            seen |= 4;
            break;
          case 3:
            ciphertext = input.decodeStringElement(descriptor, 3);
            seen |= 8;
            break;
          case 4:
            createdAt = input.decodeStringElement(descriptor, 4);
            seen |= 16;
            break;
          case 5:
            // Bit 5 is set even when the decoded value is null, so an explicit null and a missing
            // key both end with a null senderUserId.
            senderUserId = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, senderUserId);
            seen |= 32;
            break;
          default:
            throw new UnknownFieldException(index);
        }
      }

      input.endStructure(descriptor);
      // The mask is checked only inside this constructor, after endStructure has closed the input.
      return new Delivery(seen, id, senderDeviceId, recipientDeviceId, ciphertext, createdAt, senderUserId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    /**
     * Required elements are always written in index order 0 to 4.
     */
    public final void serialize(Encoder encoder, Delivery value) {
      SerialDescriptor descriptor = $serializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, value.id);
      output.encodeStringElement(descriptor, 1, value.senderDeviceId);
      output.encodeStringElement(descriptor, 2, value.recipientDeviceId);
      output.encodeStringElement(descriptor, 3, value.ciphertext);
      output.encodeStringElement(descriptor, 4, value.createdAt);
      // The optional sender user id is written only when defaults are encoded or it is set.
      if (output.shouldEncodeElementDefault(descriptor, 5) || value.senderUserId != null) {
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.senderUserId);
      }
      output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return EmptySerializers.EMPTY_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (Delivery) value);
    }

    static {
      // Element order fixes indexes 0 to 5, and the serial names are snake_case while the fields
      // are camelCase. The true flag on sender_user_id marks the only optional element, matching
      // the bit-32 test in the mask constructor.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("app.telnoro.messages.Delivery", INSTANCE, 6);
      generated.addElement("id", false);
      generated.addElement("sender_device_id", false);
      generated.addElement("recipient_device_id", false);
      generated.addElement("ciphertext", false);
      generated.addElement("created_at", false);
      generated.addElement("sender_user_id", true);
      descriptor = generated;
    }
  }
}
