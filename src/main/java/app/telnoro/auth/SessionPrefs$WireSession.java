/*
 * Holds a session's email, access and refresh tokens, their two expiry times in epoch milliseconds
 * and an optional userId, and converts it to and from any kotlinx.serialization format through the
 * nested $serializer. Serializing writes the six elements as indexes 0 to 5. Deserializing reads
 * them in whatever order the decoder yields and records each one in a bit set. It hands that set
 * to a constructor that rejects input lacking any of the first five. The descriptor,
 * childSerializers, deserialize and serialize all refer to each field by the same index, so they
 * must stay in step.
 */
package app.telnoro.auth;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.Deprecated;
import unnamed.EqualityUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashMixer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.StringConcat;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

/** Serialized form of a session. */
public final class SessionPrefs$WireSession {
    public static final WireSessionCompanion Companion = new WireSessionCompanion();
    public final String email;
    public final String accessToken;
    public final String refreshToken;
    public final long accessExpiresAtEpochMs;
    public final long refreshExpiresAtEpochMs;
    public final String userId;

    /**
     * Constructor that deserialize calls. seenFields carries one bit per element index, from bit 0
     * for email up to bit 5 (0x20) for userId.
     */
    public SessionPrefs$WireSession(int seenFields, long accessExpiresAtEpochMs, long refreshExpiresAtEpochMs,
            String email, String accessToken, String refreshToken, String userId) {
        // The first five properties are required, userId is optional.
        if (31 != (seenFields & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws MissingFieldException; this statement only ends
            // the branch for Java's definite-assignment rules on the final fields.
            throw null;
        }
        this.email = email;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accessExpiresAtEpochMs = accessExpiresAtEpochMs;
        this.refreshExpiresAtEpochMs = refreshExpiresAtEpochMs;
        // A clear 0x20 bit means userId was absent from the input, so it becomes null; with
        // seenFields 0x3f the decoded value is kept.
        if ((seenFields & 0x20) == 0) {
            this.userId = null;
            return;
        }
        this.userId = userId;
    }

    /**
     * Compares all six fields, strings through EqualityUtils.areEqual and the expiry longs with
     * !=, and returns false at the first difference.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionPrefs$WireSession)) {
            return false;
        }
        SessionPrefs$WireSession session = (SessionPrefs$WireSession) o;
        if (!EqualityUtils.areEqual(email, session.email)) {
            return false;
        }
        if (!EqualityUtils.areEqual(accessToken, session.accessToken)) {
            return false;
        }
        if (!EqualityUtils.areEqual(refreshToken, session.refreshToken)) {
            return false;
        }
        if (accessExpiresAtEpochMs != session.accessExpiresAtEpochMs) {
            return false;
        }
        if (refreshExpiresAtEpochMs != session.refreshExpiresAtEpochMs) {
            return false;
        }
        if (!EqualityUtils.areEqual(userId, session.userId)) {
            return false;
        }
        return true;
    }

    /**
     * Folds in the same six fields that equals compares, in the same order, passing 31 to each
     * HashMixer step. userId is added last and counts as 0 when null.
     */
    @Override
    public final int hashCode() {
        int result = email.hashCode() * 31;
        int withAccessToken = HashMixer.mixString(accessToken, result, 31);
        int withExpiries = HashMixer.mixLong(
                HashMixer.mixLong(HashMixer.mixString(refreshToken, withAccessToken, 31), 31, accessExpiresAtEpochMs),
                31, this.refreshExpiresAtEpochMs);
        String userId = this.userId;
        return withExpiries + (userId == null ? 0 : userId.hashCode());
    }

    /**
     * Builds text of the form WireSession(email=…, …, userId=…) listing all six fields in
     * declaration order, token values included.
     */
    @Override
    public final String toString() {
        return StringConcat.appendAndBuild(StringConcat.builderOf("WireSession(email=", email, ", accessToken=",
                        accessToken, ", refreshToken=").append(refreshToken)
                .append(", accessExpiresAtEpochMs=").append(accessExpiresAtEpochMs)
                .append(", refreshExpiresAtEpochMs=").append(refreshExpiresAtEpochMs)
                .append(", userId="), userId, ")");
    }

    /**
     * Constructor for building a session directly. The getClass calls throw NullPointerException
     * for a null email or token, while userId may be null.
     */
    public SessionPrefs$WireSession(String email, String accessToken, String refreshToken,
            long accessExpiresAtEpochMs, long refreshExpiresAtEpochMs, String userId) {
        email.getClass();
        accessToken.getClass();
        refreshToken.getClass();
        this.email = email;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accessExpiresAtEpochMs = accessExpiresAtEpochMs;
        this.refreshExpiresAtEpochMs = refreshExpiresAtEpochMs;
        this.userId = userId;
    }

    /**
     * Serializer for this class, used as the INSTANCE singleton with one descriptor shared by
     * every call.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of the addElement calls fixes each element's index, from 0 for email
            // through 5 for userId.
            PluginGeneratedSerialDescriptor generatedDescriptor =
                    new PluginGeneratedSerialDescriptor("app.telnoro.auth.SessionPrefs.WireSession", INSTANCE, 6);
            generatedDescriptor.addElement("email", false);
            generatedDescriptor.addElement("accessToken", false);
            generatedDescriptor.addElement("refreshToken", false);
            generatedDescriptor.addElement("accessExpiresAtEpochMs", false);
            generatedDescriptor.addElement("refreshExpiresAtEpochMs", false);
            // The true flag marks userId optional, which is why decoding may finish without index
            // 5.
            generatedDescriptor.addElement("userId", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer[] serializers = new KSerializer[6];
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[4] = serializers[3] = LongSerializer.INSTANCE;
            serializers[5] = nullableString;
            return serializers;
        }

        @Override
        public final SessionPrefs$WireSession deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String userId = null;
            int seenFields = 0;
            String email = null;
            String accessToken = null;
            String refreshToken = null;
            long accessExpiresAtEpochMs = 0L;
            long refreshExpiresAtEpochMs = 0L;
            int reading = 1;
            while (reading != 0) {
                // Elements may arrive in any order. A repeated index overwrites the earlier value
                // and leaves its bit set.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal; setting reading to 0 leaves the
                    // loop.
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        email = input.decodeStringElement(descriptor, 0);
                        seenFields |= 1;
                        continue;
                    case 1:
                        accessToken = input.decodeStringElement(descriptor, 1);
                        seenFields |= 2;
                        continue;
                    case 2:
                        refreshToken = input.decodeStringElement(descriptor, 2);
                        seenFields |= 4;
                        continue;
                    case 3:
                        accessExpiresAtEpochMs = input.decodeLongElement(descriptor, 3);
                        seenFields |= 8;
                        continue;
                    case 4:
                        refreshExpiresAtEpochMs = input.decodeLongElement(descriptor, 4);
                        seenFields |= 0x10;
                        continue;
                    case 5:
                        // The current userId is passed as the previous value. The bit is set even
                        // when null is decoded, so an explicit null still counts as present.
                        userId = (String) input.decodeNullableSerializableElement(descriptor, 5,
                                StringSerializer.INSTANCE, userId);
                        seenFields |= 0x20;
                        continue;
                    // An index beyond 5 maps to no field and aborts decoding.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new SessionPrefs$WireSession(seenFields, accessExpiresAtEpochMs, refreshExpiresAtEpochMs,
                    email, accessToken, refreshToken, userId);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the five required elements in index order, then userId only under the condition
         * below. A null encoder or session is rejected through getClass.
         */
        public final void serialize(Encoder encoder, SessionPrefs$WireSession session) {
            encoder.getClass();
            session.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            String email = session.email;
            String userId = session.userId;
            output.encodeStringElement(descriptor, 0, email);
            output.encodeStringElement(descriptor, 1, session.accessToken);
            output.encodeStringElement(descriptor, 2, session.refreshToken);
            output.encodeLongElement(descriptor, 3, session.accessExpiresAtEpochMs);
            output.encodeLongElement(descriptor, 4, session.refreshExpiresAtEpochMs);
            // userId is written only when it is set or defaults are to be encoded.
            if (output.shouldEncodeElementDefault(descriptor, 5) || userId != null) {
                // When userId is null and defaults are skipped, index 5 is omitted. deserialize
                // then leaves bit 0x20 clear and rebuilds userId as null, matching the written
                // value.
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, userId);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Untyped entry point required by the serializer interface; a value of any other class
         * fails the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (SessionPrefs$WireSession) o);
        }
    }
}
