package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, or defaultSize for any other iterable (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /** Same as collectionSizeOrDefault. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /** A fixed-size list over the given elements; an empty array gives an empty list. */
    public static List listOf(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    /** An immutable list holding only element. */
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /** A new list of the items sorted by the comparator (stable). */
    public static List sortedWith(Iterable items, java.util.Comparator comparator) {
        java.util.ArrayList result = new java.util.ArrayList();
        for (Object item : items) {
            result.add(item);
        }
        result.sort(comparator);
        return result;
    }

    /** The last element, or null for an empty list. */
    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The first element; an empty list throws NoSuchElementException. */
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** A new list without the first element. */
    public static List tail(List list) {
        return list.size() <= 1 ? Collections.emptyList() : new java.util.ArrayList(list.subList(1, list.size()));
    }

    /** A new list with the elements of a followed by those of b. */
    public static List concat(List a, List b) {
        java.util.ArrayList result = new java.util.ArrayList(a.size() + b.size());
        result.addAll(a);
        result.addAll(b);
        return result;
    }

    /** An immutable list holding only element (Kotlin's listOf(element)). */
    public static List listOfSingle(Object element) {
        return Collections.singletonList(element);
    }

    /** Same as collectionSizeOrDefault (its short name). */
    public static int d(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /** A new list builder. */
    public static nd2 e() {
        return new nd2();
    }

    /** The built list: the builder's elements, read-only. */
    public static List c(nd2 builder) {
        return Collections.unmodifiableList(builder);
    }
}
