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
import unnamed.IntHash;
import unnamed.MissingFields;
import unnamed.SerializerArrays;
import unnamed.StringCodec;
import unnamed.StringHash;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.UnknownIndexException;

/**
 * A message as sent between identities: the sender's {@link #identity}, the {@link #session}
 * it belongs to, its numeric {@link #type} and its {@link #body}. Serialized fields, in order:
 * {@code version}, {@code identity}, {@code session}, {@code type}, {@code body}.
 */
public final class Wire {
    public final int version;
    public final String identity;
    public final String session;
    public final int type;
    public final String body;

    public Wire(String identity, String session, int type, String body) {
        identity.getClass();
        session.getClass();
        this.version = 1;
        this.identity = identity;
        this.session = session;
        this.type = type;
        this.body = body;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Wire)) return false;
        Wire that = (Wire) o;
        if (this.version != that.version) return false;
        if (!EqualityUtils.areEqual(this.identity, that.identity)) return false;
        if (!EqualityUtils.areEqual(this.session, that.session)) return false;
        if (this.type != that.type) return false;
        if (!EqualityUtils.areEqual(this.body, that.body)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.version) * 31;
        result = StringHash.mix(this.identity, result, 31);
        result = StringHash.mix(this.session, result, 31);
        result = IntHash.mix(this.type, result, 31);
        return this.body.hashCode() + result;
    }

    @Override
    public String toString() {
        // Field values, including the body, are left out.
        return "Wire(redacted)";
    }

    public static final WireCompanion Companion = new WireCompanion();

    @Generated
            public static final class $serializer implements ClassSerializer {
                public static final int $stable = 0;
                public static final $serializer INSTANCE = new $serializer();

                private static final SerialDescriptor descriptor; static {
                    ClassDescriptor serialClassDesc = new ClassDescriptor("app.telnoro.messages.Wire", INSTANCE, 5);
                    serialClassDesc.addElement("version", true);
                    serialClassDesc.addElement("identity", false);
                    serialClassDesc.addElement("session", false);
                    serialClassDesc.addElement("type", false);
                    serialClassDesc.addElement("body", false);
                    descriptor = serialClassDesc;
                }

                private $serializer() {
                }

                @Override
                public SerialDescriptor getDescriptor() { return descriptor; }

                @Override
                public final KSerializer[] childSerializers() {
                    return new KSerializer[]{IntCodec.INSTANCE, StringCodec.INSTANCE, StringCodec.INSTANCE, IntCodec.INSTANCE, StringCodec.INSTANCE};
                }

                @Override
                public final Wire deserialize(Decoder decoder) {
                    decoder.getClass();
                    SerialDescriptor descriptor = $serializer.descriptor;
                    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                    int i = 0;
                    int version = 0;
                    String identity = null;
                    String session = null;
                    int type = 0;
                    String body = null;
                    boolean done = true;
                    while (done) {
                        int index = beginStructure.decodeElementIndex(descriptor);
                        if (index == -1) {
                            done = false;
                        } else if (index == 0) {
                            version = beginStructure.decodeIntElement(descriptor, 0);
                            i |= 1;
                        } else if (index == 1) {
                            identity = beginStructure.decodeStringElement(descriptor, 1);
                            i |= 2;
                        } else if (index == 2) {
                            session = beginStructure.decodeStringElement(descriptor, 2);
                            i |= 4;
                        } else if (index == 3) {
                            type = beginStructure.decodeIntElement(descriptor, 3);
                            i |= 8;
                        } else if (index == 4) {
                            body = beginStructure.decodeStringElement(descriptor, 4);
                            i |= 16;
                        } else {
                            throw new UnknownIndexException(index);
                        }
                    }
                    beginStructure.endStructure(descriptor);
                    return new Wire(i, version, identity, session, type, body);
                }

                public final void serialize(Encoder encoder, Wire self) {
                    encoder.getClass();
                    self.getClass();
                    int version = self.version;
                    SerialDescriptor descriptor = $serializer.descriptor;
                    CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                    // The default version 1 is only written when defaults are encoded.
                    if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || version != 1) {
                        beginStructure.encodeIntElement(descriptor, 0, version);
                    }
                    String identity = self.identity;
                    beginStructure.encodeStringElement(descriptor, 1, identity);
                    String session = self.session;
                    beginStructure.encodeStringElement(descriptor, 2, session);
                    int type = self.type;
                    beginStructure.encodeIntElement(descriptor, 3, type);
                    String body = self.body;
                    beginStructure.encodeStringElement(descriptor, 4, body);
                    beginStructure.endStructure(descriptor);
                }

                @Override
                public KSerializer[] typeParametersSerializers() { return SerializerArrays.EMPTY; }

                @Override
                public void serialize(Encoder encoder, Object obj) {
                    serialize(encoder, (Wire) obj);
                }
            }

    // Used by the serializer; bits in mask0 mark the fields that were present.
    public Wire(int mask0, int version, String identity,
         String session,
         int type, String body) {
        if (30 != (mask0 & 30)) {
            MissingFields.fail(mask0, 30, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((mask0 & 1) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
        this.identity = identity;
        this.session = session;
        this.type = type;
        this.body = body;
    }
}
