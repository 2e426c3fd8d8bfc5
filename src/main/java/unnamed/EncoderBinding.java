package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One node of an encoder's field description: a value type bound to what describes it, with the
 * field number it is written under (0 when none is set). Registered descriptions are kept in
 * REGISTERED.
 */
public final class EncoderBinding {
    public static final List<EncoderBinding> REGISTERED = Collections.synchronizedList(new ArrayList<>());
    public final Class<?> type;
    public final Object inner;
    public final int index;

    public EncoderBinding(Class<?> type, Object inner, int index) {
        this.type = type;
        this.inner = inner;
        this.index = index;
    }

    /** Binds type to inner, keeping inner's field number. */
    public static EncoderBinding bind(Class<?> type, Object inner) {
        return new EncoderBinding(type, inner, inner instanceof EncoderBinding ? ((EncoderBinding) inner).index : 0);
    }

    /** The same binding under field number index. */
    public static EncoderBinding at(Object inner, int index) {
        if (inner instanceof EncoderBinding) {
            EncoderBinding binding = (EncoderBinding) inner;
            return new EncoderBinding(binding.type, binding.inner, index);
        }
        return new EncoderBinding(null, inner, index);
    }

    /** Adds a finished description to REGISTERED and returns it. */
    public static EncoderBinding register(Object binding) {
        EncoderBinding result = binding instanceof EncoderBinding ? (EncoderBinding) binding : new EncoderBinding(null, binding, 0);
        REGISTERED.add(result);
        return result;
    }

    @Override
    public final String toString() {
        return "EncoderBinding(type=" + (type == null ? null : type.getName()) + ", index=" + index + ", inner=" + inner + ")";
    }
}
