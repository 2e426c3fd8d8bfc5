package unnamed;

import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Builds a saver that saves a state holder as a list of values (Compose's listSaver). */
public final class SaverFactory {
    private SaverFactory() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static StateSaver create(Function2 save, Function1 restore) {
        return new StateSaver((Saver) ListSaverKt.listSaver(save, restore));
    }
}
