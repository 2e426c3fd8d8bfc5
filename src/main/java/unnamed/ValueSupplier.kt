/*
 * A single-method interface, so a Kotlin lambda can stand for it.
 */
package unnamed

fun interface ValueSupplier<T> {
    fun get(): T
}
