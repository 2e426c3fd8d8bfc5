package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's shared empty list (kotlin.collections.EmptyList). */
public final class p31 {
    public static final List c_2 = CollectionsKt.emptyList();

    private p31() {
    }
}
