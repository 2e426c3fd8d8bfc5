/*
 * Repeats the call to VoiceInputs.RecognizerSection when Compose recomposes its scope. The stored
 * locale and the two yg1 callbacks go in again with the composer handed in, and the second
 * argument is not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The recompose block of VoiceInputs.RecognizerSection (kind 9): runs it again with its arguments. */
public final class UpdateBlock implements Function2<Composer, Integer, Unit> {
    public final String locale;
    public final yg1 onResult;
    public final yg1 onError;
    public final int changed;
    public final int kind;

    public UpdateBlock(String locale, yg1 onResult, yg1 onError, int changed, int kind) {
        this.locale = locale;
        this.onResult = onResult;
        this.onError = onError;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 of changed is set before updateChangedFlags adjusts the saved bits for the new
        // pass. In compiled Compose that bit forces the call, so the section runs instead of being
        // skipped.
        VoiceInputs.RecognizerSection(this.locale, this.onResult, this.onError, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
