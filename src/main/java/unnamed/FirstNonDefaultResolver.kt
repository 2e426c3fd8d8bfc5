/*
 * Emits to source the first fallback not equal to SelectionDefaults.DEFAULT, or DEFAULT when none
 * differs.
 */
package unnamed

class FirstNonDefaultResolver(
    private val source: ScopeHolder,
    private val fallbacks: Array<Selection>,
) {

    suspend fun resolve() {
        val fallback = SelectionDefaults.DEFAULT
        source.emit(fallbacks.firstOrNull { !it.equals(fallback) } ?: fallback)
    }
}
