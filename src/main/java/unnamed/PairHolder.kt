package unnamed

import android.view.View

/**
 * The view of an input session together with the connection made for it ([connection]).
 */
class PairHolder(@JvmField val view: View) {
    @JvmField
    var connection: Any? = null
}
