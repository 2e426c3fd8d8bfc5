package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's shared empty set, under the name the first commit uses (u31.c). */
public final class u31 {
    public static final Set c = SetsKt.emptySet();

    private u31() {
    }
}
