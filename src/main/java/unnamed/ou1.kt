package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * A pair-like holder merged from several small classes: with one value, a text field's link to
 * the platform input method ([d] is the view the field is shown in, [t] the input method manager
 * serving it); with a view and a kind, the emoji helper of an edit text ([d] the view); with a
 * kind and two values, a key pair ([d] the public, [e] the private key).
 */
class ou1(@JvmField val d: Any?) {
    @JvmField
    var kind: Int = 0

    @JvmField
    var e: Any? = null

    constructor(view: Any?, kind: Int) : this(view) {
        this.kind = kind
    }

    constructor(kind: Int, first: Any?, second: Any?) : this(first) {
        this.kind = kind
        this.e = second
    }

    private var manager: InputMethodManager? = null

    fun t(): InputMethodManager =
        manager ?: ((d as View).context.getSystemService(InputMethodManager::class.java) as InputMethodManager).also { manager = it }
}
