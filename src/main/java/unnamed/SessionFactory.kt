package unnamed

import android.view.View

/**
 * Creates the platform input connection of a text input session.
 */
interface SessionFactory {
    fun create(view: View): Any?
}
