package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection extensions (kotlin.collections.CollectionsKt). */
public final class r70 {
    private r70() {
    }

    /** contains */
    public static <T> boolean n(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }
}
