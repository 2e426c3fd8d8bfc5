package unnamed

import android.view.View

/**
 * A request for a text input session on [view]: [factory] creates its connection, [pair] keeps it.
 */
class InputSessionRequest(
    @JvmField val view: View,
    @JvmField val factory: SessionFactoryAdapter,
    @JvmField val pair: PairHolder,
) {
    fun createConnection(): Any? = factory.create(view).also { pair.connection = it }
}
