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

    /** The collection's items in a new array (Kotlin's CollectionToArray, as a Kotlin collection's toArray). */
    public static Object[] toArray(java.util.Collection collection) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection);
    }

    /** The collection's items in the given array when they fit, else in a new one of its type. */
    public static Object[] toArray(java.util.Collection collection, Object[] destination) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection, destination);
    }
}
