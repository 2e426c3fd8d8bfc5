package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics: a is areEqual. */
public final class fx1 {
    private fx1() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
