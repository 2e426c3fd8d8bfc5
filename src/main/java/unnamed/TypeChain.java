/*
 * Each method passes its arguments unchanged to one EncoderBinding factory and returns the result:
 * seal goes to register, link to bind and mark to at.
 */
package unnamed;

/** Builds and registers encoder field descriptions (see EncoderBinding). */
public final class TypeChain {
    private TypeChain() {
    }

    public static EncoderBinding seal(Object binding) {
        return EncoderBinding.register(binding);
    }

    public static EncoderBinding link(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding mark(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }
}
