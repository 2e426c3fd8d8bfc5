package unnamed

import android.view.View

/**
 * Hands the creation of an input connection to a session factory, if there is one.
 */
class SessionFactoryAdapter(private val factory: SessionFactory?) {
    fun create(view: View): Any? = factory?.create(view)
}
