package unnamed;

import java.util.List;

/** Index checks of a list view (Compose runtime's MutableVector list checks): the same checks as ListPreconditions. */
public final class ArrayListPreconditions {
    private ArrayListPreconditions() {
    }

    public static void checkElementIndex(int index, List list) {
        ListPreconditions.checkElementIndex(index, list);
    }

    public static void checkRangeIndices(List list, int fromIndex, int toIndex) {
        ListPreconditions.checkRangeIndices(list, fromIndex, toIndex);
    }
}
