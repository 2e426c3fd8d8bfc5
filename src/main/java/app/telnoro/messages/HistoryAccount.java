/*
 * Holds an email and a user id that must both be present in serialized form, though the user id
 * may be null. The nested $serializer decodes them by index while recording a presence bit for
 * each, and the mask-taking constructor rejects input lacking either key. Unlike an optional
 * element, userId is always written on encoding, including when it is null, so the key is present
 * for the next decode.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.Serializable;
import unnamed.SerializationHelper;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class HistoryAccount {
  public static final HistoryAccountCompanion Companion = new HistoryAccountCompanion();
  public final String email;
  public final String userId;

  // Used by the serializer; both fields must be present, userId may be null.
  public HistoryAccount(int seen1, String email, String userId) {
    // 3 needs bit 0 (email) and bit 1 (userId). Input with only email gives seen1 = 1 and 1 & 3 =
    // 1, so it fails; "userId": null gives 3 and passes with a null userId.
    if (3 != (seen1 & 3)) {
      $serializer serializer = $serializer.INSTANCE;
      SerializationHelper.throwMissingField(seen1, 3, serializer.getDescriptor());
      // The throw ends this branch, so the final fields need no assignment here.
      throw null;
    } else {
      this.email = email;
      this.userId = userId;
    }
  }

  @Override
  public final boolean equals(Object o) {
    // A null or non-HistoryAccount argument fails the instanceof test and yields false.
    if (this == o) {
      return true;
    } else if (!(o instanceof HistoryAccount)) {
      return false;
    } else if (!EqualityUtils.areEqual(this.email, ((HistoryAccount) o).email)) {
      return false;
    } else {
      return EqualityUtils.areEqual(this.userId, ((HistoryAccount) o).userId);
    }
  }

  @Override
  public final int hashCode() {
    // email must be non-null; a null userId contributes 0, giving email's hash times 31.
    int result = this.email.hashCode();
    int userIdHash;
    if (this.userId == null) {
      userIdHash = 0;
    } else {
      userIdHash = this.userId.hashCode();
    }

    return result * 31 + userIdHash;
  }

  @Override
  public final String toString() {
    // Fixed text, so the email never appears in string output.
    return "HistoryAccount(redacted)";
  }

  /**
   * No mask and no null checks; userId may be null, while email is needed for hashCode.
   */
  public HistoryAccount(String email, String userId) {
    this.email = email;
    this.userId = userId;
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
      // Element 1 uses the nullable wrapper from BuiltinSerializers, so a null userId can be
      // encoded and decoded.
      return new KSerializer[]{stringSerializer, BuiltinSerializers.getNullable(stringSerializer)};
    }

    @Override
    public final HistoryAccount deserialize(Decoder decoder) {
      SerialDescriptor descriptor = $serializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String email = null;
      String userId = null;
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
            email = input.decodeStringElement(descriptor, 0);
            seen |= 1;
            break;
          case 1:
            // Bit 1 is set even when the value is null, which is what lets an explicit null
            // satisfy the required mask.
            userId = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, userId);
            seen |= 2;
            break;
          default:
            throw new UnknownFieldException(index);
        }
      }

      input.endStructure(descriptor);
      return new HistoryAccount(seen, email, userId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    public final void serialize(Encoder encoder, HistoryAccount value) {
      SerialDescriptor descriptor = $serializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, value.email);
      // This write is unconditional; skipping it for null would make the decoded mask 1 and fail
      // construction.
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.userId);
      output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return EmptySerializers.EMPTY_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (HistoryAccount) value);
    }

    static {
      // The serial names match the field names here, and false marks both elements as required
      // even though userId is nullable.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("app.telnoro.messages.HistoryAccount", INSTANCE, 2);
      generated.addElement("email", false);
      generated.addElement("userId", false);
      descriptor = generated;
    }
  }
}
