/*
 * Describes one peer session with three required strings (device, identity and session) and two
 * optional ones (user and ed25519), and converts it with kotlinx.serialization. Decoding records
 * which of the five elements appeared as bits and passes that mask to the seen-bit constructor.
 * That constructor rejects input lacking any required element and sets absent optional ones to
 * null. Encoding always writes the three required strings and writes the optional two only when
 * they are non-null or when the format asks for defaults.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.EqualityUtils;
import unnamed.GeneratedDeclaration;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashSteps;
import unnamed.MissingFields;
import unnamed.NoTypeParameters;
import unnamed.NullableSerializers;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

public final class PeerSession {
  public static final PeerSessionCompanion Companion = new PeerSessionCompanion();
  public final String device;
  public final String identity;
  public final String session;
  public final String user;
  public final String ed25519;

  // Used by the serializer: device, identity and session (bits 1, 2, 4) are required.
  public PeerSession(
      int seen, String device, String identity, String session, String user, String ed25519) {
    // Example: seen = 11 gives 11 & 7 = 3, so session is missing and construction fails. seen = 23
    // gives 7 and passes; user is then null because bit 8 is clear, and ed25519 is kept.
    if (7 != (seen & 7)) {
      MissingFields.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
      // throw null raises NullPointerException if the helper ever returns, so no instance is built
      // from incomplete input.
      throw null;
    }
    this.device = device;
    this.identity = identity;
    this.session = session;
    if ((seen & 8) == 0) {
      this.user = null;
    } else {
      this.user = user;
    }
    if ((seen & 16) == 0) {
      this.ed25519 = null;
      return;
    }
    this.ed25519 = ed25519;
  }

  /**
   * Always keeps device, identity and session from peerSession. If bit 16 is set, ed25519 also
   * comes from peerSession instead of the argument, while user is always taken from the argument.
   * For example, copy(p, "u", null, 16) replaces user and keeps p's ed25519.
   */
  public static PeerSession copy(
      PeerSession peerSession,
      String user,
      String ed25519,
      int changedBitMask) {
    if ((changedBitMask & 16) != 0) {
      ed25519 = peerSession.ed25519;
    }
    return new PeerSession(
        peerSession.device, peerSession.identity, peerSession.session, user, ed25519);
  }

  // Redacted: none of the fields are printed.
  @Override
  public final String toString() {
    return "PeerSession(redacted)";
  }

  /**
   * Returns true at once for the same reference; otherwise all five strings are compared in order,
   * and a null user or ed25519 matches only another null.
   */
  @Override
  public final boolean equals(Object object) {
    if (this != object) {
      if (!(object instanceof PeerSession)) {
        return false;
      } else {
        PeerSession peerSession = (PeerSession) object;
        if (!EqualityUtils.areEqual(this.device, peerSession.device)) {
          return false;
        } else if (!EqualityUtils.areEqual(this.identity, peerSession.identity)) {
          return false;
        } else if (!EqualityUtils.areEqual(this.session, peerSession.session)) {
          return false;
        } else if (!EqualityUtils.areEqual(this.user, peerSession.user)) {
          return false;
        } else {
          return EqualityUtils.areEqual(this.ed25519, peerSession.ed25519);
        }
      }
    } else {
      return true;
    }
  }

  /**
   * device is dereferenced directly and must be non-null; a null user or ed25519 contributes 0
   * before the final multiply and add.
   */
  @Override
  public final int hashCode() {
    int resultHashCode = this.device.hashCode() * 31;
    resultHashCode = HashSteps.addString(this.identity, resultHashCode, 31);
    resultHashCode = HashSteps.addString(this.session, resultHashCode, 31);
    resultHashCode = (resultHashCode + (this.user == null ? 0 : this.user.hashCode())) * 31;
    return resultHashCode + (this.ed25519 == null ? 0 : this.ed25519.hashCode());
  }

  /**
   * Stores the arguments as given; nothing here checks that the three required strings are
   * non-null.
   */
  public PeerSession(
      String device,
      String identity,
      String session,
      String user,
      String ed25519) {
    this.device = device;
    this.identity = identity;
    this.session = session;
    this.user = user;
    this.ed25519 = ed25519;
  }

  @GeneratedDeclaration
  public static final class $serializer implements GeneratedSerializer {
    public static final int $stable = 0;
    public static final PeerSession.$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private $serializer() {}

    @Override
    public final KSerializer[] childSerializers() {
      // The two optional elements get nullable wrappers, so an explicit null can be read and
      // written for them.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[] {
        stringSerializer,
        stringSerializer,
        stringSerializer,
        NullableSerializers.nullable(stringSerializer),
        NullableSerializers.nullable(stringSerializer)
      };
    }

    @Override
    public final PeerSession deserialize(Decoder decoder) {
      SerialDescriptor descriptor = PeerSession.$serializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      String device = null;
      String identity = null;
      String session = null;
      String user = null;
      String ed25519 = null;
      int seen1 = 0;
      boolean decoding = true;

      while (decoding) {
         int index = compositeDecoder.decodeElementIndex(descriptor);
         switch(index) {
         case -1:
            decoding = false;
            break;
         case 0:
            device = compositeDecoder.decodeStringElement(descriptor, 0);
            seen1 |= 1;
            break;
         case 1:
            identity = compositeDecoder.decodeStringElement(descriptor, 1);
            seen1 |= 2;
            break;
         case 2:
            session = compositeDecoder.decodeStringElement(descriptor, 2);
            seen1 |= 4;
            break;
         case 3:
            // An explicit null still sets bit 8, which gives the same result as an absent user.
            user = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, user);
            seen1 |= 8;
            break;
         case 4:
            ed25519 = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, ed25519);
            seen1 |= 16;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      compositeDecoder.endStructure(descriptor);
      return new PeerSession(seen1, device, identity, session, user, ed25519);
   }

    @Override
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

   // Null optional fields are skipped unless defaults must be written.
   public final void serialize(Encoder encoder, PeerSession value) {
      SerialDescriptor descriptor = PeerSession.$serializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      // The required elements are written every time, with no default check.
      compositeEncoder.encodeStringElement(descriptor, 0, value.device);
      compositeEncoder.encodeStringElement(descriptor, 1, value.identity);
      compositeEncoder.encodeStringElement(descriptor, 2, value.session);
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.user != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.user);
      }
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.ed25519 != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.ed25519);
      }
      compositeEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return NoTypeParameters.EMPTY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (PeerSession) value);
    }

    static {
      // INSTANCE is assigned before the descriptor is built because the descriptor constructor
      // takes the serializer. The false flag on the first three elements marks them required,
      // matching the mask 7 checked in the seen-bit constructor.
      PeerSession.$serializer serializer = new PeerSession.$serializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("app.telnoro.messages.PeerSession", serializer, 5);
      generatedDescriptor.addElement("device", false);
      generatedDescriptor.addElement("identity", false);
      generatedDescriptor.addElement("session", false);
      generatedDescriptor.addElement("user", true);
      generatedDescriptor.addElement("ed25519", true);
      descriptor = generatedDescriptor;
   }
  }
}
