package unnamed

import android.content.Context

/**
 * An initializer chosen by [kind]: 15 opens the default preferences of the profile store's app
 * context.
 */
class ne(private val kind: Int, private val owner: Any?) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            15 -> {
                val context = (owner as ProfileStore).primary as Context
                context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            }
            else -> throw IllegalStateException("unknown initializer $kind")
        }
}
