package app.telnoro.messages;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.ClassDescriptor;
import unnamed.ClassSerializer;
import unnamed.EqualityUtils;
import unnamed.Generated;
import unnamed.MissingFields;
import unnamed.SerializerArrays;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.UnknownIndexException;

/**
 * Request to reset the history of one account: the {@link HistoryAccount} and the
 * {@link MessageData} that go with it. Both fields are required.
 */
public final class ResetHistory {
    public final HistoryAccount account;
    public final MessageData data;

    public ResetHistory(HistoryAccount account, MessageData data) {
        account.getClass();
        data.getClass();
        this.account = account;
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResetHistory)) return false;
        ResetHistory that = (ResetHistory) o;
        if (!EqualityUtils.areEqual(this.account, that.account)) return false;
        if (!EqualityUtils.areEqual(this.data, that.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.account.hashCode();
        result = 31 * result + this.data.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ResetHistory(account=" + this.account + ", data=" + this.data + ')';
    }

    public static final ResetHistoryCompanion Companion = new ResetHistoryCompanion();

    @Generated
            public static final class $serializer implements ClassSerializer {
                public static final int $stable = 0;
                public static final $serializer INSTANCE = new $serializer();

                private static final SerialDescriptor descriptor; static {
                    ClassDescriptor serialClassDesc = new ClassDescriptor("app.telnoro.messages.ResetHistory", INSTANCE, 2);
                    serialClassDesc.addElement("account", false);
                    serialClassDesc.addElement("data", false);
                    descriptor = serialClassDesc;
                }

                private $serializer() {
                }

                @Override
                public SerialDescriptor getDescriptor() { return descriptor; }

                @Override
                public final KSerializer[] childSerializers() {
                    return new KSerializer[]{HistoryAccount.$serializer.INSTANCE, MessageData.$serializer.INSTANCE};
                }

                @Override
                public final ResetHistory deserialize(Decoder decoder) {
                    decoder.getClass();
                    SerialDescriptor descriptor = $serializer.descriptor;
                    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                    int i = 0;
                    HistoryAccount historyAccount = null;
                    MessageData messageData = null;
                    boolean done = true;
                    while (done) {
                        int index = beginStructure.decodeElementIndex(descriptor);
                        if (index == -1) {
                            done = false;
                        } else if (index == 0) {
                            historyAccount = (HistoryAccount) beginStructure.decodeSerializableElement(descriptor, 0, HistoryAccount.$serializer.INSTANCE, historyAccount);
                            i |= 1;
                        } else if (index == 1) {
                            messageData = (MessageData) beginStructure.decodeSerializableElement(descriptor, 1, MessageData.$serializer.INSTANCE, messageData);
                            i |= 2;
                        } else {
                            throw new UnknownIndexException(index);
                        }
                    }
                    beginStructure.endStructure(descriptor);
                    return new ResetHistory(i, historyAccount, messageData);
                }

                public final void serialize(Encoder encoder, ResetHistory self) {
                    encoder.getClass();
                    self.getClass();
                    SerialDescriptor descriptor = $serializer.descriptor;
                    CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                    HistoryAccount historyAccount = self.account;
                    MessageData messageData = self.data;
                    beginStructure.encodeSerializableElement(descriptor, 0, HistoryAccount.$serializer.INSTANCE, historyAccount);
                    beginStructure.encodeSerializableElement(descriptor, 1, MessageData.$serializer.INSTANCE, messageData);
                    beginStructure.endStructure(descriptor);
                }

                @Override
                public KSerializer[] typeParametersSerializers() { return SerializerArrays.EMPTY; }

                @Override
                public void serialize(Encoder encoder, Object obj) {
                    serialize(encoder, (ResetHistory) obj);
                }
            }

    // Used by the serializer; bits in mask mark the fields that were present.
    public ResetHistory(int mask, HistoryAccount historyAccount, MessageData messageData) {
        if (3 != (mask & 3)) {
            MissingFields.fail(mask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.account = historyAccount;
        this.data = messageData;
    }
}
