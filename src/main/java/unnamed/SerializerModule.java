/*
 * Forwards to EncoderBinding's static builders, as SerializerHelper does. bind, bindNested and
 * bindEntry all call EncoderBinding.bind, and withIndex and withNestedIndex both call
 * EncoderBinding.at, so choosing among these same-shaped methods changes nothing in the result.
 */
package unnamed;

/** Builds and registers encoder field descriptions (see EncoderBinding). */
public final class SerializerModule {
    private SerializerModule() {
    }

    public static EncoderBinding register(Object binding) {
        return EncoderBinding.register(binding);
    }

    public static EncoderBinding bind(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding withIndex(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }

    public static EncoderBinding bindNested(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding withNestedIndex(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }

    public static EncoderBinding bindEntry(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }
}
