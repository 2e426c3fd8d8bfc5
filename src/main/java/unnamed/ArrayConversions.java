package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Kotlin's Array.toList for Java callers. */
public final class ArrayConversions {
    private ArrayConversions() {
    }

    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }
}
