/*
 * Static Java entry points to Kotlin's collection extensions; most pass their arguments straight
 * through, while t fills in joinToString's defaults itself.
 */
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

    /** joinToString with Kotlin's defaults (no limit, "..." truncation) for what the mask leaves out. */
    public static <T> String t(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform,
            int defaultsMask) {
        // A null separator, prefix or postfix falls back to ", " or the empty string, so items [1,
        // 2] with all three null and no transform give "1, 2"; limit -1 means no truncation, so
        // "..." is never added.
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** sorted */
    public static <T extends Comparable<? super T>> java.util.List<T> E(Iterable<? extends T> items) {
        // Returns a new list in natural order and leaves items unchanged.
        return CollectionsKt.sorted(items);
    }

    /** sortedWith */
    public static <T> java.util.List<T> F(Iterable<? extends T> items, java.util.Comparator<? super T> comparator) {
        // Equal elements under comparator keep their input order.
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** toList */
    public static <T> java.util.List<T> J(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
