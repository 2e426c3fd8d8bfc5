/*
 * Static forwarders to EncoderBinding's register, bind and at, passing each argument unchanged and
 * returning that method's result.
 */
package unnamed;

/** Builds and registers encoder field descriptions (see EncoderBinding). */
public final class sm4 {
    /**
     * Private, so the class is not instantiated from outside.
     */
    private sm4() {
    }

    public static EncoderBinding r(Object binding) {
        return EncoderBinding.register(binding);
    }

    public static EncoderBinding j(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding m(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }
}
