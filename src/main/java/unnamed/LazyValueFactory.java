/*
 * Produces one value per selected kind: mutable states seeded with fixed values, list and wrapped
 * serializers for message types, a kotlin.Unit descriptor, a cancelled coroutine scope, a path
 * measure and an animatable holder. The kind is fixed at construction, and each create call
 * switches on it. Most kinds build a fresh object per call, while a few return static values or
 * null. The static lazy helper wraps any initializer in a Kotlin Lazy.
 */
package unnamed;

import android.graphics.PathMeasure;

import app.telnoro.MainActivity;
import app.telnoro.messages.ChatMessage;
import app.telnoro.messages.MessageData;
import app.telnoro.messages.MessageDataCompanion;
import app.telnoro.messages.PeerSession;
import app.telnoro.messages.Receipt;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LazyValueFactory implements ValueProducer {
    /**
     * Values from 0 to 28 pick a case; anything else, negatives included, falls to the default
     * empty-string state.
     */
    public final int kind;

    /**
     * The source is ignored; this constructor always selects kind 22, the kotlin.Unit descriptor.
     */
    public LazyValueFactory(DescriptorSource source) {
        this.kind = 22;
    }

    @Override // unnamed.ValueProducer
    public Object create() {
        // Only case 22 assigns this, so every other kind returns without reading it.
        BuiltDescriptor descriptor = null;
        // Kinds 2, 19, 20 and 26 return static fields rather than new objects, and kinds 25 and 27
        // return null.
        switch (this.kind) {
            // Kinds 0, 1, 3, 4, 17 and 18 wrap a starting value in a new mutable state: a title
            // string, null or false.
            case 0: {
                int marker = MainActivity.initMarker;
                return StateFactory.mutableOf("Chats");
            }
            case 1: {
                int marker = MainActivity.initMarker;
                return StateFactory.mutableOf(null);
            }
            case 2:
                return DefaultValues.VALUE;
            case 3:
                return StateFactory.mutableOf(Boolean.FALSE);
            case 4:
                return StateFactory.mutableOf(null);
            // Kinds 5, 10 and 11 pass a concrete message-type serializer to ElementListSerializer,
            // whereas kinds 6, 7, 8, 12, 14 and 16 use its no-argument constructor.
            case 5: {
                MessageDataCompanion companion = MessageData.Companion;
                return new ElementListSerializer(ChatMessage.$serializer.INSTANCE);
            }
            case 6: {
                MessageDataCompanion companion = MessageData.Companion;
                TextSerializer textSerializer = TextSerializer.INSTANCE;
                return new ElementListSerializer();
            }
            case 7: {
                MessageDataCompanion companion = MessageData.Companion;
                TextSerializer textSerializer = TextSerializer.INSTANCE;
                return new ElementListSerializer();
            }
            case 8: {
                MessageDataCompanion companion = MessageData.Companion;
                TextSerializer textSerializer = TextSerializer.INSTANCE;
                return new ElementListSerializer();
            }
            // Kinds 9, 13 and 15 wrap a single serializer; kind 15 wraps the nullable form of the
            // number serializer, so null numbers are accepted.
            case 9: {
                MessageDataCompanion companion = MessageData.Companion;
                TextSerializer textSerializer = TextSerializer.INSTANCE;
                NumberSerializer numberSerializer = NumberSerializer.INSTANCE;
                return new WrappedSerializer(numberSerializer);
            }
            case 10: {
                MessageDataCompanion companion = MessageData.Companion;
                return new ElementListSerializer(PeerSession.$serializer.INSTANCE);
            }
            case 11: {
                MessageDataCompanion companion = MessageData.Companion;
                return new ElementListSerializer(Receipt.$serializer.INSTANCE);
            }
            case 12: {
                MessageDataCompanion companion = MessageData.Companion;
                TextSerializer textSerializer = TextSerializer.INSTANCE;
                return new ElementListSerializer();
            }
            case 13: {
                MessageDataCompanion companion = MessageData.Companion;
                TextSerializer textSerializer = TextSerializer.INSTANCE;
                return new WrappedSerializer(textSerializer);
            }
            case 14: {
                MessageDataCompanion companion = MessageData.Companion;
                TextSerializer textSerializer = TextSerializer.INSTANCE;
                return new ElementListSerializer();
            }
            case 15: {
                MessageDataCompanion companion = MessageData.Companion;
                TextSerializer textSerializer = TextSerializer.INSTANCE;
                NumberSerializer numberSerializer = NumberSerializer.INSTANCE;
                return new WrappedSerializer(SerializerUtils.nullable(numberSerializer));
            }
            case 16: {
                MessageDataCompanion companion = MessageData.Companion;
                TextSerializer textSerializer = TextSerializer.INSTANCE;
                return new ElementListSerializer();
            }
            case 17:
                return StateFactory.mutableOf(Boolean.FALSE);
            case 18:
                return StateFactory.mutableOf(null);
            case 19:
                return UnitValue.INSTANCE;
            case 20: {
                float base = SizeDefaults.BASE;
                return DefaultStyle.INSTANCE;
            }
            case 21: {
                kotlinx.coroutines.CoroutineScope scope = ScopeUtils.create(EmptyContextMarker.INSTANCE);
                // Cancelling before returning means callers always receive a scope that is already
                // cancelled.
                ScopeUtils.cancel(scope, null);
                return scope;
            }
            case 22: {
                // Builds the descriptor for kotlin.Unit.
                kotlinx.serialization.descriptors.SerialKind mode = DescriptorKind.OBJECT;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                // With the literal name and the OBJECT kind, neither guard can fail. If
                // Checks.fail were reached and returned instead of throwing, descriptor would stay
                // null and be returned as null.
                if (!StringChecks.isBlank("kotlin.Unit")) {
                    if (mode != DescriptorKind.CLASS) {
                        DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                        // No elements are added to this builder first, so the count is whatever a
                        // fresh builder reports.
                        int size = builder.elementNames.size();
                        // The type parameter array has zero length, so the descriptor carries no
                        // type parameters.
                        List typeParameterList = ArrayConversions.toList(typeParameters);
                        descriptor = new BuiltDescriptor("kotlin.Unit", mode, size, typeParameterList, builder);
                    } else {
                        Checks.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    Checks.fail("Blank serial names are prohibited");
                }
                return descriptor;
            }
            case 23:
                return new StateHolder();
            case 24:
                return new androidx.compose.ui.graphics.AndroidPathMeasure(new PathMeasure());
            case 25:
                return null;
            case 26: {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
                return ContextKey.INSTANCE;
            }
            case 27:
                return null;
            case 28: {
                androidx.compose.animation.core.TwoWayConverter interpolator = Converters.FLOAT;
                // Starts at 0f with the float converter, no visibility threshold and the label
                // "Animatable"; each call builds a new animation.
                androidx.compose.animation.core.Animatable animatable = new androidx.compose.animation.core.Animatable(Float.valueOf(0.0f), interpolator, null, "Animatable");
                return new AnimatedHolder(animatable);
            }
            default:
                return StateFactory.mutableOf("");
        }
    }

    public LazyValueFactory(int kind) {
        this.kind = kind;
    }

    /** Kotlin's lazy(mode, initializer). */
    public static <T> kotlin.Lazy<T> lazy(kotlin.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(mode, initializer);
    }
}
