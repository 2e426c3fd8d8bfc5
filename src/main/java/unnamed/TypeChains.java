/*
 * Each method passes its arguments unchanged to one EncoderBinding factory and returns the result:
 * finish goes to register, link to bind and step to at.
 */
package unnamed;

/** Builds and registers encoder field descriptions (see EncoderBinding). */
public final class TypeChains {
    private TypeChains() {
    }

    public static EncoderBinding finish(Object binding) {
        return EncoderBinding.register(binding);
    }

    public static EncoderBinding link(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding step(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }
}
