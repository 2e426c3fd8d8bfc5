/*
 * Holds four required strings (device, identity, ed25519, key) and converts them to and from a
 * kotlinx.serialization structure through the nested $serializer singleton. Decoding reads each
 * field by element index and sets one bit per field in a mask. It then passes that mask to the
 * mask-taking constructor, which rejects an object missing any field. Encoding writes the fields
 * in the order the static descriptor declares, so the descriptor, the decode switch and
 * childSerializers must stay aligned. toString returns fixed text that shows no field.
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
import unnamed.HashUtil;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import unnamed.SerializationHelper;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class ClaimedTarget {
  public static final ClaimedTargetCompanion Companion = new ClaimedTargetCompanion();
  public final String device;
  public final String identity;
  public final String ed25519;
  public final String key;

  // Used by the serializer; all four fields are required.
  public ClaimedTarget(int seen1, String device, String identity, String ed25519, String key) {
    // Bits 0 to 3 of seen1 mark device, identity, ed25519 and key, and 15 needs all four. For
    // example, seen1 = 7 (key never decoded) gives 7 & 15 = 7, so construction fails and the
    // descriptor names what is missing.
    if (15 != (seen1 & 15)) {
      $serializer serializer = $serializer.INSTANCE;
      SerializationHelper.throwMissingField(seen1, 15, serializer.getDescriptor());
      // The throw ends this branch, so the final fields need no assignment on this path.
      throw null;
    } else {
      this.device = device;
      this.identity = identity;
      this.ed25519 = ed25519;
      this.key = key;
    }
  }

  @Override
  public final boolean equals(Object o) {
    // Fields are compared in declared order, returning at the first mismatch; a null or
    // non-ClaimedTarget argument fails the instanceof test and yields false.
    if (this == o) {
      return true;
    } else if (!(o instanceof ClaimedTarget)) {
      return false;
    } else if (!EqualityUtils.areEqual(this.device, ((ClaimedTarget) o).device)) {
      return false;
    } else if (!EqualityUtils.areEqual(this.identity, ((ClaimedTarget) o).identity)) {
      return false;
    } else if (!EqualityUtils.areEqual(this.ed25519, ((ClaimedTarget) o).ed25519)) {
      return false;
    } else {
      return EqualityUtils.areEqual(this.key, ((ClaimedTarget) o).key);
    }
  }

  @Override
  public final int hashCode() {
    // device and key are dereferenced directly, so both must be non-null; the public constructor
    // does not check this.
    int result = this.device.hashCode();
    result = HashUtil.accumulate(this.identity, result * 31, 31);
    result = HashUtil.accumulate(this.ed25519, result, 31);
    return result + this.key.hashCode();
  }

  @Override
  public final String toString() {
    // Fixed text, so no field value ever appears in string output.
    return "ClaimedTarget(redacted)";
  }

  /**
   * Direct constructor with no presence mask and no null checks.
   */
  public ClaimedTarget(String device, String identity, String ed25519, String key) {
    this.device = device;
    this.identity = identity;
    this.ed25519 = ed25519;
    this.key = key;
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
      // One serializer per element, in index order 0 to 3.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final ClaimedTarget deserialize(Decoder decoder) {
      SerialDescriptor descriptor = $serializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String device = null;
      String identity = null;
      String ed25519 = null;
      String key = null;
      boolean running = true;
      int seen = 0;
      // -1 ends the loop, and indexes 0 to 3 store a field and set its bit. Any other index throws
      // UnknownFieldException, and a repeated field overwrites the earlier value.
      while (running) {
        int index = input.decodeElementIndex(descriptor);
        switch (index) {
          case -1:
            running = false;
            break;
          case 0:
            device = input.decodeStringElement(descriptor, 0);
            seen |= 1;
            break;
          case 1:
            identity = input.decodeStringElement(descriptor, 1);
            seen |= 2;
            break;
          case 2:
            ed25519 = input.decodeStringElement(descriptor, 2);
            seen |= 4;
            break;
          case 3:
            key = input.decodeStringElement(descriptor, 3);
            seen |= 8;
            break;
          default:
            throw new UnknownFieldException(index);
        }
      }

      input.endStructure(descriptor);
      // The mask check runs only here, after endStructure, so a missing field is reported once the
      // whole structure has been read.
      return new ClaimedTarget(seen, device, identity, ed25519, key);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    public final void serialize(Encoder encoder, ClaimedTarget value) {
      SerialDescriptor descriptor = $serializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // All four elements are written unconditionally; none is optional, so none is skipped.
      output.encodeStringElement(descriptor, 0, value.device);
      output.encodeStringElement(descriptor, 1, value.identity);
      output.encodeStringElement(descriptor, 2, value.ed25519);
      output.encodeStringElement(descriptor, 3, value.key);
      output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return EmptySerializers.EMPTY_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      // Bridge for the untyped interface; a value of another type fails the cast with
      // ClassCastException.
      serialize(encoder, (ClaimedTarget) value);
    }

    static {
      // The addElement order fixes the indexes used by deserialize and serialize, and the false
      // flag marks each element as required, matching mask 15.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("app.telnoro.messages.ClaimedTarget", INSTANCE, 4);
      generated.addElement("device", false);
      generated.addElement("identity", false);
      generated.addElement("ed25519", false);
      generated.addElement("key", false);
      descriptor = generated;
    }
  }
}
