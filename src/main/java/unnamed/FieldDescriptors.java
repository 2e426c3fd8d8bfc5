/*
 * Static pass-throughs to EncoderBinding that return its binding: register calls register, wrap
 * and wrapTyped both call bind, and tagged and taggedAt both call at.
 */
package unnamed;

/** Builds and registers encoder field descriptions (see EncoderBinding). */
public final class FieldDescriptors {
    private FieldDescriptors() {
    }

    public static EncoderBinding register(Object binding) {
        return EncoderBinding.register(binding);
    }

    public static EncoderBinding wrap(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding tagged(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }

    public static EncoderBinding wrapTyped(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding taggedAt(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }
}
