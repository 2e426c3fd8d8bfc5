package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function2;

/** Default composable content: DEFAULT emits nothing (its body was not part of the copy). */
public final class Defaults {
    /** The mutation policy of a dynamic composition local: structural equality. */
    public static final SnapshotMutationPolicy DEFAULT_POLICY = SnapshotStateKt.structuralEqualityPolicy();

    public static final Function2<Composer, Integer, kotlin.Unit> DEFAULT = (composer, changed) -> kotlin.Unit.INSTANCE;

    private Defaults() {
    }
}
