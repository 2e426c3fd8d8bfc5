package unnamed

import java.io.IOException

/**
 * Throwing helpers: l reports an invalid input with an IOException; k reports a lifecycle callback
 * that can't be dispatched here; b reports that a function that never returns returned.
 */
object tq0 {
    @JvmStatic
    fun l(message: String): Nothing = throw IOException(message)

    @JvmStatic
    fun b(): Nothing = throw IllegalStateException("a function that never returns returned")

    @JvmStatic
    fun k(): Nothing = throw UnsupportedOperationException("fragment lifecycle callbacks are not dispatched here")
}
