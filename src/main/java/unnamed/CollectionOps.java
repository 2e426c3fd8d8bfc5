package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Operations on collections that return new collections. */
public final class CollectionOps {
    private CollectionOps() {
    }

    /** A new list with the elements of first followed by those of second. */
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result;
        if (second instanceof Collection) {
            result = new ArrayList(first.size() + ((Collection) second).size());
            result.addAll(first);
            result.addAll((Collection) second);
        } else {
            result = new ArrayList(first);
            for (Object element : second) {
                result.add(element);
            }
        }
        return result;
    }

    /** A new list of the elements in natural order. */
    public static List sorted(Iterable iterable) {
        ArrayList result = new ArrayList();
        for (Object element : iterable) {
            result.add(element);
        }
        Collections.sort(result);
        return result;
    }

    /** A new set of the elements, keeping their first-seen order. */
    public static Set toSet(Iterable iterable) {
        LinkedHashSet result = new LinkedHashSet();
        for (Object element : iterable) {
            result.add(element);
        }
        return result;
    }

    /** True when a holds any element of b. */
    public static boolean containsAny(Set a, Collection b) {
        for (Object element : b) {
            if (a.contains(element)) {
                return true;
            }
        }
        return false;
    }

    /** A new list with the elements of list followed by element. */
    public static List concat(List list, Object element) {
        ArrayList result = new ArrayList(list.size() + 1);
        result.addAll(list);
        result.add(element);
        return result;
    }
}
