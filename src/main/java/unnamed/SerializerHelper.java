/*
 * Forwards to EncoderBinding's static builders. register passes a binding through. wrapItem and
 * wrapValue both call bind with a type and an inner value, and nestItem and nestValue both call at
 * with an index, so each pair gives the same result.
 */
package unnamed;

/** Builds and registers encoder field descriptions (see EncoderBinding). */
public final class SerializerHelper {
    private SerializerHelper() {
    }

    public static EncoderBinding register(Object binding) {
        return EncoderBinding.register(binding);
    }

    public static EncoderBinding wrapItem(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding nestItem(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }

    public static EncoderBinding wrapValue(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding nestValue(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }
}
