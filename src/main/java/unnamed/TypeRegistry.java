/*
 * A singleton PairConsumer with static helpers that forward to EncoderBinding, plus a class-load
 * step that builds a nested descriptor through sm4 calls. Every helper is a one-line pass-through.
 * Those taking a Class call EncoderBinding.bind, those taking an index call EncoderBinding.at, and
 * register calls EncoderBinding.register.
 */
package unnamed;

public final class TypeRegistry implements PairConsumer {
    /**
     * The single shared instance; the class has no other state.
     */
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    static {
        // Builds the nested kc5 descriptor chain when the class loads.
        sm4.r(sm4.j(kc5.class,
                sm4.m(sm4.j(kc5.class,
                sm4.m(sm4.j(kc5.class,
                sm4.m(sm4.j(kc5.class,
                sm4.m(sm4.j(kc5.class,
                sm4.m(sm4.j(kc5.class, new xb5(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void validate(Object key, Object value) {
        // Never returns normally. A null key reaches throw null, which raises a
        // NullPointerException, and any other key gets a ClassCastException.
        if (key == null) {
            oz2 context = (oz2) value;
            throw null;
        }
        throw new ClassCastException();
    }

    // Builders of encoder field descriptions, shared by the copied encoders (see EncoderBinding).
    public static EncoderBinding register(Object binding) {
        return EncoderBinding.register(binding);
    }

    public static EncoderBinding bind(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    /**
     * withIndex and nested are identical forwards to EncoderBinding.at, and the same holds for
     * each bind and at helper below, so the choice of name does not change the result.
     */
    public static EncoderBinding withIndex(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }

    public static EncoderBinding nested(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }

    public static EncoderBinding typed(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding bindWrapper(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding wrapWrapper(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }

    public static EncoderBinding bindScoped(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding wrapScoped(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }

    public static EncoderBinding bindConverted(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding wrapConverted(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }

    public static EncoderBinding atIndex(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }

    public static EncoderBinding bindType(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    public static EncoderBinding atKeyIndex(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }

    public static EncoderBinding bindKeyType(Class<?> type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }
}
