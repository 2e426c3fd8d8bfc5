/*
 * Holds one message's payload as an immutable value and converts it to and from
 * kotlinx.serialization formats. The payload is a version number, the text and its language, an
 * optional translation and its language, and optional operation, target id and engine strings. The
 * nested $serializer reads elements in any order and records in a bit set which ones appeared. It
 * hands that set to the seen-bit constructor, so absent fields fall back to version 2, empty text
 * or null. Writing goes the other way and skips fields that still hold those defaults unless the
 * encoder asks for defaults. copy, the masked constructor and the serializer all use the same bit
 * positions, one per field in declaration order.
 */
package app.telnoro.messages;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import unnamed.Hashing;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import unnamed.EqualityUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.EmptyArray;
import unnamed.SerializerMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class MessageBody {
    public static final MessageBodyCompanion Companion = new MessageBodyCompanion();
    /**
     * Defaults to 2 when absent from serialized input or masked out, and is written under the
     * element name "v".
     */
    public final int version;
    /**
     * Defaults to the empty string rather than null, unlike every field below it.
     */
    public final String text;
    public final String lang;
    /**
     * Written as "tr", and translationLang as "trLang".
     */
    public final String translation;
    public final String translationLang;
    /**
     * Written as "op".
     */
    public final String operation;
    public final String targetId;
    public final String engine;

    // Used by the serializer: a clear bit in seen means the field was absent and takes its default.
    public MessageBody(int seen, int version, String text, String lang, String translation,
                       String translationLang, String operation, String targetId, String engine) {
        // Bit k of seen matches field k in declaration order and descriptor index k, so 1 is
        // version and 128 is engine. For example, seen = 2 yields version 2, the decoded text and
        // null for the other six fields.
        this.version = (seen & 1) == 0 ? 2 : version;
        this.text = (seen & 2) == 0 ? "" : text;
        this.lang = (seen & 4) == 0 ? null : lang;
        this.translation = (seen & 8) == 0 ? null : translation;
        this.translationLang = (seen & 16) == 0 ? null : translationLang;
        this.operation = (seen & 32) == 0 ? null : operation;
        this.targetId = (seen & 64) == 0 ? null : targetId;
        this.engine = (seen & 128) == 0 ? null : engine;
    }

    // A set bit in mask keeps the body's own value instead of the given one.
    public static MessageBody copy(MessageBody body, String translation, String translationLang,
                                   String operation, String targetId, int mask) {
        // version, text, lang and engine always come from body, so mask bits 1, 2, 4 and 128 have
        // no effect here. For example, mask 24 keeps body's translation and translationLang but
        // takes operation and targetId from the arguments.
        int version = body.version;
        String text = body.text;
        String lang = body.lang;
        String tr = (mask & 8) != 0 ? body.translation : translation;
        String trLang = (mask & 16) != 0 ? body.translationLang : translationLang;
        String op = (mask & 32) != 0 ? body.operation : operation;
        String target = (mask & 64) != 0 ? body.targetId : targetId;
        String engine = body.engine;
        // Goes through the plain constructor, so no default is substituted and a null argument
        // stays null.
        return new MessageBody(version, text, lang, tr, trLang, op, target, engine);
    }

    @Override
    public boolean equals(Object o) {
        // Compares all eight fields and returns false at the first mismatch; the string fields go
        // through EqualityUtils.areEqual.
        if (this == o) return true;
        if (!(o instanceof MessageBody)) return false;
        MessageBody that = (MessageBody) o;
        if (version != that.version) return false;
        if (!EqualityUtils.areEqual(text, that.text)) return false;
        if (!EqualityUtils.areEqual(lang, that.lang)) return false;
        if (!EqualityUtils.areEqual(translation, that.translation)) return false;
        if (!EqualityUtils.areEqual(translationLang, that.translationLang)) return false;
        if (!EqualityUtils.areEqual(operation, that.operation)) return false;
        if (!EqualityUtils.areEqual(targetId, that.targetId)) return false;
        if (!EqualityUtils.areEqual(engine, that.engine)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order that equals checks them, multiplying by 31 after each
        // one; a null nullable field contributes 0 at its step.
        int result = Integer.hashCode(version) * 31;
        result = Hashing.accumulate(text, result, 31);
        result = (result + (lang == null ? 0 : lang.hashCode())) * 31;
        result = (result + (translation == null ? 0 : translation.hashCode())) * 31;
        result = (result + (translationLang == null ? 0 : translationLang.hashCode())) * 31;
        result = (result + (operation == null ? 0 : operation.hashCode())) * 31;
        result = (result + (targetId == null ? 0 : targetId.hashCode())) * 31;
        return result + (engine == null ? 0 : engine.hashCode());
    }

    @Override
    public String toString() {
        // Returns a constant, so the text, translation and ids never appear in string form, such
        // as in logs.
        return "MessageBody(redacted)";
    }

    public MessageBody(int version, String text, String lang, String translation,
                       String translationLang, String operation, String targetId, String engine) {
        // Stores the arguments exactly as given, with no default substitution and no null checks.
        this.version = version;
        this.text = text;
        this.lang = lang;
        this.translation = translation;
        this.translationLang = translationLang;
        this.operation = operation;
        this.targetId = targetId;
        this.engine = engine;
    }

    // A set bit in mask replaces the matching argument with its default.
    public MessageBody(int version, String text, String lang, String translation,
                       String translationLang, String operation, String targetId, String engine,
                       int mask) {
        // For example, mask 129 forces version 2 and engine null whatever values were passed, and
        // the other six arguments pass through unchanged.
        this((mask & 1) != 0 ? 2 : version,
                (mask & 2) != 0 ? "" : text,
                (mask & 4) != 0 ? null : lang,
                (mask & 8) != 0 ? null : translation,
                (mask & 16) != 0 ? null : translationLang,
                (mask & 32) != 0 ? null : operation,
                (mask & 64) != 0 ? null : targetId,
                (mask & 128) != 0 ? null : engine);
    }

    @SerializerMarker
    public static final class $serializer implements GeneratedSerializer {

        public static final int $stable = 0;

        /**
         * The only instance, because the constructor is private.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The 8 is the element count. Each addElement call takes the next index, so this order
            // fixes the indices 0 to 7 that deserialize and serialize switch on. The true flag
            // marks every element optional, so input may leave any of them out.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("app.telnoro.messages.MessageBody", INSTANCE, 8);
            pluginDescriptor.addElement("v", true);
            pluginDescriptor.addElement("text", true);
            pluginDescriptor.addElement("lang", true);
            pluginDescriptor.addElement("tr", true);
            pluginDescriptor.addElement("trLang", true);
            pluginDescriptor.addElement("op", true);
            pluginDescriptor.addElement("targetId", true);
            pluginDescriptor.addElement("engine", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        /**
         * The order must match the descriptor indices: version as a plain int, text as a non-null
         * string, and the remaining six as nullable strings.
         */
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[] {
                IntSerializer.INSTANCE,
                stringSerializer,
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer)
            };
        }

        public final MessageBody deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // These are placeholders. Any field left unread is replaced by its default in the
            // seen-bit constructor, so this 0 never reaches the resulting object.
            int version = 0;
            String text = null;
            String lang = null;
            String translation = null;
            String translationLang = null;
            String operation = null;
            String targetId = null;
            String engine = null;
            // Gains one bit per element read, using the same positions the seen-bit constructor
            // tests.
            int collected = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 means the decoder has no more elements in this structure.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        version = input.decodeIntElement(descriptor, 0);
                        collected |= 1;
                        break;
                    case 1:
                        text = input.decodeStringElement(descriptor, 1);
                        collected |= 2;
                        break;
                    case 2:
                        // The current value is passed as the previous one. A repeated key is
                        // simply read again and overwrites it, and setting the bit twice is
                        // harmless.
                        lang = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, lang);
                        collected |= 4;
                        break;
                    case 3:
                        translation = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, translation);
                        collected |= 8;
                        break;
                    case 4:
                        translationLang = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, translationLang);
                        collected |= 16;
                        break;
                    case 5:
                        operation = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, operation);
                        collected |= 32;
                        break;
                    case 6:
                        targetId = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, targetId);
                        collected |= 64;
                        break;
                    case 7:
                        engine = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, engine);
                        collected |= 128;
                        break;
                    default:
                        // Any index outside 0 to 7 aborts decoding instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure before building, so the decoder is left positioned after this
            // object.
            input.endStructure(descriptor);
            return new MessageBody(collected, version, text, lang, translation, translationLang,
                    operation, targetId, engine);
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MessageBody value) {
            String engine = value.engine;
            String targetId = value.targetId;
            String operation = value.operation;
            String translationLang = value.translationLang;
            String translation = value.translation;
            String lang = value.lang;
            String text = value.text;
            int version = value.version;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Each element is written only when it differs from its default or when the encoder
            // asks for defaults. For example, version 2 is omitted when defaults are skipped, and
            // deserialize restores it as 2, so a round trip keeps the value.
            if (output.shouldEncodeElementDefault(descriptor, 0) || version != 2) {
                output.encodeIntElement(descriptor, 0, version);
            }
            // Text equal to "" is treated as the default and left out under the same rule.
            if (output.shouldEncodeElementDefault(descriptor, 1) || !EqualityUtils.areEqual(text, "")) {
                output.encodeStringElement(descriptor, 1, text);
            }
            // A null nullable field is omitted unless defaults are requested, in which case an
            // explicit null is written.
            if (output.shouldEncodeElementDefault(descriptor, 2) || lang != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, lang);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || translation != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, translation);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || translationLang != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, translationLang);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || operation != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, operation);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || targetId != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, targetId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || engine != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, engine);
            }
            // Must follow every element write so the encoder can finish the structure.
            output.endStructure(descriptor);
        }

        public KSerializer[] typeParametersSerializers() {
            // MessageBody has no type parameters, so there are no serializers to report.
            return EmptyArray.INSTANCE;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface call to the typed serialize; a value that is not a
            // MessageBody throws ClassCastException at the cast.
            serialize(encoder, (MessageBody) value);
        }
    }
}
