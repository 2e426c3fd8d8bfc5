package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Joining list elements into text. */
public final class Joins {
    private Joins() {
    }

    /**
     * Appends each element of list, as given by transform, to sb with a line break between them.
     * defaults is the bit mask of the arguments the caller left at their defaults (separator
     * aside: always a line break here).
     */
    public static StringBuilder appendTo(List<?> list, StringBuilder sb, Function1<Object, ? extends CharSequence> transform,
                                         int defaults) {
        int count = 0;
        for (Object element : list) {
            if (++count > 1) {
                sb.append('\n');
            }
            sb.append(transform.invoke(element));
        }
        return sb;
    }
}
