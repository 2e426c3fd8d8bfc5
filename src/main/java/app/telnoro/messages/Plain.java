package app.telnoro.messages;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ClassDescriptor;
import unnamed.ClassSerializer;
import unnamed.EqualityUtils;
import unnamed.Generated;
import unnamed.IntCodec;
import unnamed.LongCodec;
import unnamed.MissingFields;
import unnamed.Nullables;
import unnamed.SerializerArrays;
import unnamed.StringCodec;
import unnamed.StringHash;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.UnknownIndexException;

/**
 * Plaintext of one chat message. Serialized fields, in order: {@code version}, {@code id},
 * {@code sender}, {@code recipient}, {@code text} and the optional {@code timestamp}.
 */
public final class Plain {
    public final int version;
    public final String id;
    public final String sender;
    public final String recipient;
    public final String text;
    /**
     * Optional timestamp; left out of the encoded form when {@code null}, unless defaults are
     * encoded.
     */
    public final Long timestamp;

    public Plain(String id, String sender, String recipient,
                 String text, Long timestamp) {
        id.getClass();
        recipient.getClass();
        this.version = 1;
        this.id = id;
        this.sender = sender;
        this.recipient = recipient;
        this.text = text;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Plain)) return false;
        Plain that = (Plain) o;
        if (this.version != that.version) return false;
        if (!EqualityUtils.areEqual(this.id, that.id)) return false;
        if (!EqualityUtils.areEqual(this.sender, that.sender)) return false;
        if (!EqualityUtils.areEqual(this.recipient, that.recipient)) return false;
        if (!EqualityUtils.areEqual(this.text, that.text)) return false;
        if (!EqualityUtils.areEqual(this.timestamp, that.timestamp)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.version) * 31;
        result = StringHash.mix(this.id, result, 31);
        result = StringHash.mix(this.sender, result, 31);
        result = StringHash.mix(this.recipient, result, 31);
        result = StringHash.mix(this.text, result, 31);
        return result + (this.timestamp == null ? 0 : this.timestamp.hashCode());
    }

    @Override
    public String toString() {
        // Field values, including the message text, are left out.
        return "Plain(redacted)";
    }

    public static final PlainCompanion Companion = new PlainCompanion();

    @Generated
            public static final class $serializer implements ClassSerializer {
                public static final int $stable = 0;
                public static final $serializer INSTANCE = new $serializer();

                private static final SerialDescriptor descriptor; static {
                    ClassDescriptor serialClassDesc = new ClassDescriptor("app.telnoro.messages.Plain", INSTANCE, 6);
                    serialClassDesc.addElement("version", true);
                    serialClassDesc.addElement("id", false);
                    serialClassDesc.addElement("sender", false);
                    serialClassDesc.addElement("recipient", false);
                    serialClassDesc.addElement("text", false);
                    serialClassDesc.addElement("timestamp", true);
                    descriptor = serialClassDesc;
                }

                private $serializer() {
                }

                @Override
                public SerialDescriptor getDescriptor() { return descriptor; }

                @Override
                public final KSerializer[] childSerializers() {
                    return new KSerializer[]{
                            IntCodec.INSTANCE,
                            StringCodec.INSTANCE,
                            StringCodec.INSTANCE,
                            StringCodec.INSTANCE,
                            StringCodec.INSTANCE,
                            Nullables.nullable(LongCodec.INSTANCE)
                    };
                }

                @Override
                public final Plain deserialize(Decoder decoder) {
                    decoder.getClass();
                    SerialDescriptor descriptor = $serializer.descriptor;
                    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                    int i = 0;
                    int version = 0;
                    String id = null;
                    String sender = null;
                    String recipient = null;
                    String text = null;
                    Long timestamp = null;
                    boolean done = true;
                    while (done) {
                        int index = beginStructure.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                done = false;
                                break;
                            case 0:
                                version = beginStructure.decodeIntElement(descriptor, 0);
                                i |= 1;
                                break;
                            case 1:
                                id = beginStructure.decodeStringElement(descriptor, 1);
                                i |= 2;
                                break;
                            case 2:
                                sender = beginStructure.decodeStringElement(descriptor, 2);
                                i |= 4;
                                break;
                            case 3:
                                recipient = beginStructure.decodeStringElement(descriptor, 3);
                                i |= 8;
                                break;
                            case 4:
                                text = beginStructure.decodeStringElement(descriptor, 4);
                                i |= 16;
                                break;
                            case 5:
                                timestamp = (Long) beginStructure.decodeNullableSerializableElement(descriptor, 5, LongCodec.INSTANCE, timestamp);
                                i |= 32;
                                break;
                            default:
                                throw new UnknownIndexException(index);
                        }
                    }
                    beginStructure.endStructure(descriptor);
                    return new Plain(i, version, id, sender, recipient, text, timestamp);
                }

                public final void serialize(Encoder encoder, Plain self) {
                    encoder.getClass();
                    self.getClass();
                    int version = self.version;
                    SerialDescriptor descriptor = $serializer.descriptor;
                    CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                    // The default version 1 is only written when defaults are encoded.
                    if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || version != 1) {
                        beginStructure.encodeIntElement(descriptor, 0, version);
                    }
                    String id = self.id;
                    Long timestamp = self.timestamp;
                    beginStructure.encodeStringElement(descriptor, 1, id);
                    String sender = self.sender;
                    beginStructure.encodeStringElement(descriptor, 2, sender);
                    String recipient = self.recipient;
                    beginStructure.encodeStringElement(descriptor, 3, recipient);
                    String text = self.text;
                    beginStructure.encodeStringElement(descriptor, 4, text);
                    if (beginStructure.shouldEncodeElementDefault(descriptor, 5)) {
                        beginStructure.encodeNullableSerializableElement(descriptor, 5, LongCodec.INSTANCE, timestamp);
                    } else if (timestamp != null) {
                        beginStructure.encodeNullableSerializableElement(descriptor, 5, LongCodec.INSTANCE, timestamp);
                    }
                    beginStructure.endStructure(descriptor);
                }

                @Override
                public KSerializer[] typeParametersSerializers() { return SerializerArrays.EMPTY; }

                @Override
                public void serialize(Encoder encoder, Object obj) {
                    serialize(encoder, (Plain) obj);
                }
            }

    // Used by the serializer; bits in mask0 mark the fields that were present.
    public Plain(int mask0, int version,
          String id,
          String sender,
          String recipient,
          String text,
          Long timestamp) {
        if (30 != (mask0 & 30)) {
            MissingFields.fail(mask0, 30, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((mask0 & 1) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
        this.id = id;
        this.sender = sender;
        this.recipient = recipient;
        this.text = text;
        if ((mask0 & 32) == 0) {
            this.timestamp = null;
        } else {
            this.timestamp = timestamp;
        }
    }
}
