package app.telnoro.messages;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.BooleanCodec;
import unnamed.BooleanHash;
import unnamed.ClassDescriptor;
import unnamed.ClassSerializer;
import unnamed.EqualityUtils;
import unnamed.Generated;
import unnamed.IntCodec;
import unnamed.IntHash;
import unnamed.MissingFields;
import unnamed.Nullables;
import unnamed.SerializerArrays;
import unnamed.StringCodec;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.UnknownIndexException;

/**
 * A {@link Delivery} with its optional pending id, attempt count and status flags. Only
 * {@code delivery} is required when decoding; the other fields fall back to their defaults.
 */
public final class Receipt {
    public final Delivery delivery;
    public final String pendingId;
    public final boolean persisted;
    public final boolean localAcked;
    public final int attempts;
    public final boolean failed;
    public final boolean dropped;
    public final boolean undecryptable;

    // Fields whose bit is set in mask keep the receipt's value; persisted and localAcked
    // otherwise become true.
    public static Receipt copy(Receipt receipt, Delivery delivery, String pendingId, int attempts, boolean failed, boolean dropped, boolean undecryptable, int mask) {
        if ((mask & 1) != 0) {
            delivery = receipt.delivery;
        }
        if ((mask & 2) != 0) {
            pendingId = receipt.pendingId;
        }
        boolean persisted = true;
        if ((mask & 4) != 0) {
            persisted = receipt.persisted;
        }
        boolean localAcked = true;
        if ((mask & 8) != 0) {
            localAcked = receipt.localAcked;
        }
        if ((mask & 16) != 0) {
            attempts = receipt.attempts;
        }
        if ((mask & 32) != 0) {
            failed = receipt.failed;
        }
        if ((mask & 64) != 0) {
            dropped = receipt.dropped;
        }
        if ((mask & 128) != 0) {
            undecryptable = receipt.undecryptable;
        }
        receipt.getClass();
        delivery.getClass();
        return new Receipt(delivery, pendingId, persisted, localAcked, attempts, failed, dropped, undecryptable);
    }

    public Receipt(Delivery delivery, String pendingId, boolean persisted, boolean localAcked, int attempts, boolean failed, boolean dropped, boolean undecryptable) {
        delivery.getClass();
        this.delivery = delivery;
        this.pendingId = pendingId;
        this.persisted = persisted;
        this.localAcked = localAcked;
        this.attempts = attempts;
        this.failed = failed;
        this.dropped = dropped;
        this.undecryptable = undecryptable;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Receipt)) {
            return false;
        }
        Receipt receipt = (Receipt) obj;
        if (!EqualityUtils.areEqual(this.delivery, receipt.delivery)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.pendingId, receipt.pendingId)) {
            return false;
        }
        if (this.persisted != receipt.persisted) {
            return false;
        }
        if (this.localAcked != receipt.localAcked) {
            return false;
        }
        if (this.attempts != receipt.attempts) {
            return false;
        }
        if (this.failed != receipt.failed) {
            return false;
        }
        if (this.dropped != receipt.dropped) {
            return false;
        }
        return this.undecryptable == receipt.undecryptable;
    }

    @Override
    public int hashCode() {
        int hashCode = this.delivery.hashCode() * 31;
        String pendingId = this.pendingId;
        int result = BooleanHash.mix(BooleanHash.mix((hashCode + (pendingId == null ? 0 : pendingId.hashCode())) * 31, 31, this.persisted), 31, this.localAcked);
        result = BooleanHash.mix(BooleanHash.mix(IntHash.mix(this.attempts, result, 31), 31, this.failed), 31, this.dropped);
        return Boolean.hashCode(this.undecryptable) + result;
    }

    @Override
    public String toString() {
        Delivery delivery = this.delivery;
        String pendingId = this.pendingId;
        boolean persisted = this.persisted;
        boolean localAcked = this.localAcked;
        int attempts = this.attempts;
        boolean failed = this.failed;
        boolean dropped = this.dropped;
        boolean undecryptable = this.undecryptable;
        StringBuilder sb = new StringBuilder();
        sb.append("Receipt(delivery=");
        sb.append(delivery);
        sb.append(", pendingId=");
        sb.append(pendingId);
        sb.append(", persisted=");
        sb.append(persisted);
        sb.append(", localAcked=");
        sb.append(localAcked);
        sb.append(", attempts=");
        sb.append(attempts);
        sb.append(", failed=");
        sb.append(failed);
        sb.append(", dropped=");
        sb.append(dropped);
        sb.append(", undecryptable=");
        sb.append(undecryptable);
        sb.append(")");
        return sb.toString();
    }

    public static final ReceiptCompanion Companion = new ReceiptCompanion();

    @Generated
            public static final class $serializer implements ClassSerializer {
                public static final int $stable = 0;
                public static final $serializer INSTANCE = new $serializer();

                private static final SerialDescriptor descriptor; static {
                    ClassDescriptor serialClassDesc = new ClassDescriptor("app.telnoro.messages.Receipt", INSTANCE, 8);
                    serialClassDesc.addElement("delivery", false);
                    serialClassDesc.addElement("pendingId", true);
                    serialClassDesc.addElement("persisted", true);
                    serialClassDesc.addElement("localAcked", true);
                    serialClassDesc.addElement("attempts", true);
                    serialClassDesc.addElement("failed", true);
                    serialClassDesc.addElement("dropped", true);
                    serialClassDesc.addElement("undecryptable", true);
                    descriptor = serialClassDesc;
                }

                private $serializer() {
                }

                @Override
                public SerialDescriptor getDescriptor() { return descriptor; }

                @Override
                public final KSerializer[] childSerializers() {
                    BooleanCodec booleanSerializer = BooleanCodec.INSTANCE;
                    return new KSerializer[]{
                            Delivery.$serializer.INSTANCE,
                            Nullables.nullable(StringCodec.INSTANCE),
                            booleanSerializer,
                            booleanSerializer,
                            IntCodec.INSTANCE,
                            booleanSerializer,
                            booleanSerializer,
                            booleanSerializer
                    };
                }

                @Override
                public final Receipt deserialize(Decoder decoder) {
                    decoder.getClass();
                    SerialDescriptor descriptor = $serializer.descriptor;
                    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                    int mask = 0;
                    boolean persisted = false;
                    boolean localAcked = false;
                    int attempts = 0;
                    boolean failed = false;
                    boolean dropped = false;
                    boolean undecryptable = false;
                    Delivery delivery = null;
                    String pendingId = null;
                    boolean done = true;
                    while (done) {
                        int index = beginStructure.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                done = false;
                                break;
                            case 0:
                                delivery = (Delivery) beginStructure.decodeSerializableElement(descriptor, 0, Delivery.$serializer.INSTANCE, delivery);
                                mask |= 1;
                                break;
                            case 1:
                                pendingId = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1, StringCodec.INSTANCE, pendingId);
                                mask |= 2;
                                break;
                            case 2:
                                persisted = beginStructure.decodeBooleanElement(descriptor, 2);
                                mask |= 4;
                                break;
                            case 3:
                                localAcked = beginStructure.decodeBooleanElement(descriptor, 3);
                                mask |= 8;
                                break;
                            case 4:
                                attempts = beginStructure.decodeIntElement(descriptor, 4);
                                mask |= 16;
                                break;
                            case 5:
                                failed = beginStructure.decodeBooleanElement(descriptor, 5);
                                mask |= 32;
                                break;
                            case 6:
                                dropped = beginStructure.decodeBooleanElement(descriptor, 6);
                                mask |= 64;
                                break;
                            case 7:
                                undecryptable = beginStructure.decodeBooleanElement(descriptor, 7);
                                mask |= 128;
                                break;
                            default:
                                throw new UnknownIndexException(index);
                        }
                    }
                    beginStructure.endStructure(descriptor);
                    return new Receipt(mask, delivery, pendingId, persisted, localAcked, attempts, failed, dropped, undecryptable);
                }

                public final void serialize(Encoder encoder, Receipt self) {
                    encoder.getClass();
                    self.getClass();
                    SerialDescriptor descriptor = $serializer.descriptor;
                    CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                    Delivery delivery = self.delivery;
                    boolean undecryptable = self.undecryptable;
                    boolean dropped = self.dropped;
                    boolean failed = self.failed;
                    int attempts = self.attempts;
                    boolean localAcked = self.localAcked;
                    boolean persisted = self.persisted;
                    String pendingId = self.pendingId;
                    beginStructure.encodeSerializableElement(descriptor, 0, Delivery.$serializer.INSTANCE, delivery);
                    if (beginStructure.shouldEncodeElementDefault(descriptor, 1)) {
                        beginStructure.encodeNullableSerializableElement(descriptor, 1, StringCodec.INSTANCE, pendingId);
                    } else if (pendingId != null) {
                        beginStructure.encodeNullableSerializableElement(descriptor, 1, StringCodec.INSTANCE, pendingId);
                    }
                    if (beginStructure.shouldEncodeElementDefault(descriptor, 2)) {
                        beginStructure.encodeBooleanElement(descriptor, 2, persisted);
                    } else if (persisted) {
                        beginStructure.encodeBooleanElement(descriptor, 2, persisted);
                    }
                    if (beginStructure.shouldEncodeElementDefault(descriptor, 3)) {
                        beginStructure.encodeBooleanElement(descriptor, 3, localAcked);
                    } else if (localAcked) {
                        beginStructure.encodeBooleanElement(descriptor, 3, localAcked);
                    }
                    if (beginStructure.shouldEncodeElementDefault(descriptor, 4)) {
                        beginStructure.encodeIntElement(descriptor, 4, attempts);
                    } else if (attempts != 0) {
                        beginStructure.encodeIntElement(descriptor, 4, attempts);
                    }
                    if (beginStructure.shouldEncodeElementDefault(descriptor, 5)) {
                        beginStructure.encodeBooleanElement(descriptor, 5, failed);
                    } else if (failed) {
                        beginStructure.encodeBooleanElement(descriptor, 5, failed);
                    }
                    if (beginStructure.shouldEncodeElementDefault(descriptor, 6)) {
                        beginStructure.encodeBooleanElement(descriptor, 6, dropped);
                    } else if (dropped) {
                        beginStructure.encodeBooleanElement(descriptor, 6, dropped);
                    }
                    if (beginStructure.shouldEncodeElementDefault(descriptor, 7)) {
                        beginStructure.encodeBooleanElement(descriptor, 7, undecryptable);
                    } else if (undecryptable) {
                        beginStructure.encodeBooleanElement(descriptor, 7, undecryptable);
                    }
                    beginStructure.endStructure(descriptor);
                }

                @Override
                public KSerializer[] typeParametersSerializers() { return SerializerArrays.EMPTY; }

                @Override
                public void serialize(Encoder encoder, Object obj) {
                    serialize(encoder, (Receipt) obj);
                }
            }

    // Used by the serializer; bits in mask0 mark the fields that were present.
    public Receipt(int mask0, Delivery delivery, String pendingId, boolean persisted, boolean localAcked, int attempts, boolean failed, boolean dropped, boolean undecryptable) {
        if (1 != (mask0 & 1)) {
            MissingFields.fail(mask0, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.delivery = delivery;
        if ((mask0 & 2) == 0) {
            this.pendingId = null;
        } else {
            this.pendingId = pendingId;
        }
        if ((mask0 & 4) == 0) {
            this.persisted = false;
        } else {
            this.persisted = persisted;
        }
        if ((mask0 & 8) == 0) {
            this.localAcked = false;
        } else {
            this.localAcked = localAcked;
        }
        if ((mask0 & 16) == 0) {
            this.attempts = 0;
        } else {
            this.attempts = attempts;
        }
        if ((mask0 & 32) == 0) {
            this.failed = false;
        } else {
            this.failed = failed;
        }
        if ((mask0 & 64) == 0) {
            this.dropped = false;
        } else {
            this.dropped = dropped;
        }
        if ((mask0 & 128) == 0) {
            this.undecryptable = false;
        } else {
            this.undecryptable = undecryptable;
        }
    }
}
