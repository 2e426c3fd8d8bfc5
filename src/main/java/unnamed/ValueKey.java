package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

/** A composition local whose provided values are built by the subclass: Compose's ProvidableCompositionLocal. */
public abstract class ValueKey extends ProvidableCompositionLocal<Object> {
    protected ValueKey(ActionCallback defaultFactory) {
        super(defaultFactory);
    }

    public abstract ProvidedValue build(Object value);

    @Override
    public ProvidedValue<Object> defaultProvidedValue$runtime_release(Object value) {
        return build(value);
    }
}
