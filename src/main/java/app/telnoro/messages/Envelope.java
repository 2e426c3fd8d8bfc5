/*
 * Holds a device id and a ciphertext, both required, and converts them to and from a
 * kotlinx.serialization structure keyed device_id and ciphertext. The nested $serializer decodes
 * both elements by index, marking each with a bit, and the mask-taking constructor rejects input
 * lacking either one. Encoding always writes both in index order.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.EmptySerializers;
import unnamed.EqualityUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import unnamed.SerializationHelper;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class Envelope {
  public static final EnvelopeCompanion Companion = new EnvelopeCompanion();
  public final String deviceId;
  public final String ciphertext;

  // Used by the serializer; both fields are required.
  public Envelope(int seen1, String deviceId, String ciphertext) {
    // Bit 0 is deviceId and bit 1 is ciphertext, so 3 needs both. For example, seen1 = 2
    // (device_id missing) gives 2 & 3 = 2 and fails.
    if (3 != (seen1 & 3)) {
      $serializer serializer = $serializer.INSTANCE;
      SerializationHelper.throwMissingField(seen1, 3, serializer.getDescriptor());
      // The throw ends this branch, so the final fields need no assignment here.
      throw null;
    } else {
      this.deviceId = deviceId;
      this.ciphertext = ciphertext;
    }
  }

  @Override
  public final boolean equals(Object o) {
    // A null or non-Envelope argument fails the instanceof test and yields false.
    if (this == o) {
      return true;
    } else if (!(o instanceof Envelope)) {
      return false;
    } else if (!EqualityUtils.areEqual(this.deviceId, ((Envelope) o).deviceId)) {
      return false;
    } else {
      return EqualityUtils.areEqual(this.ciphertext, ((Envelope) o).ciphertext);
    }
  }

  @Override
  public final int hashCode() {
    // Both fields are dereferenced, so neither may be null. For deviceId "a" (hash 97) and
    // ciphertext "b" (hash 98) the result is 97 * 31 + 98 = 3105.
    int result = this.deviceId.hashCode();
    return result * 31 + this.ciphertext.hashCode();
  }

  @Override
  public final String toString() {
    // Fixed text, so the ciphertext never appears in string output.
    return "Envelope(redacted)";
  }

  /**
   * Direct constructor with no mask and no null checks.
   */
  public Envelope(String deviceId, String ciphertext) {
    this.deviceId = deviceId;
    this.ciphertext = ciphertext;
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
      return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Envelope deserialize(Decoder decoder) {
      SerialDescriptor descriptor = $serializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String deviceId = null;
      String ciphertext = null;
      boolean running = true;
      int seen = 0;
      // -1 ends the loop, and 0 and 1 store a field and set its bit. Other indexes throw
      // UnknownFieldException, and a repeated element overwrites the earlier value.
      while (running) {
        int index = input.decodeElementIndex(descriptor);
        switch (index) {
          case -1:
            running = false;
            break;
          case 0:
            deviceId = input.decodeStringElement(descriptor, 0);
            seen |= 1;
            break;
          case 1:
            ciphertext = input.decodeStringElement(descriptor, 1);
            seen |= 2;
            break;
          default:
            throw new UnknownFieldException(index);
        }
      }

      input.endStructure(descriptor);
      // The mask is checked in this constructor after endStructure closes the input.
      return new Envelope(seen, deviceId, ciphertext);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    public final void serialize(Encoder encoder, Envelope value) {
      SerialDescriptor descriptor = $serializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, value.deviceId);
      output.encodeStringElement(descriptor, 1, value.ciphertext);
      output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return EmptySerializers.EMPTY_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (Envelope) value);
    }

    static {
      // Two elements, device_id and then ciphertext, at indexes 0 and 1; false marks both as
      // required, matching mask 3.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("app.telnoro.messages.Envelope", INSTANCE, 2);
      generated.addElement("device_id", false);
      generated.addElement("ciphertext", false);
      descriptor = generated;
    }
  }
}
