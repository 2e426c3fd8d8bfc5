package unnamed

import java.io.IOException

/**
 * Throwing helpers: l reports an invalid input with an IOException; k reports a lifecycle callback
 * that can't be dispatched here.
 */
object tq0 {
    @JvmStatic
    fun l(message: String): Nothing = throw IOException(message)

    @JvmStatic
    fun k(): Nothing = throw UnsupportedOperationException("fragment lifecycle callbacks are not dispatched here")
}
