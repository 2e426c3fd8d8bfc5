/*
 * Wraps a value as a ProvidedValue keyed by this builder, shaped by the mode given at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.ProvidedValue;

public final class ModeBuilder extends ValueKey {
    public final int mode;

    public ModeBuilder(int mode, final ActionCallback callback) {
        super(callback);
        this.mode = mode;
    }

    @Override
    public final ProvidedValue build(final Object value) {
        // Mode 0 adds the default policy and a true final flag; any other mode passes null and
        // false.
        switch (this.mode) {
            case 0:
                return new ProvidedValue(this, value, value == null, Defaults.DEFAULT_POLICY, null, null, true);
            default:
                return new ProvidedValue(this, value, value == null, null, null, null, false);
        }
    }
}
