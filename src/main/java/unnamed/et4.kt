package unnamed

import android.text.Spannable

/**
 * The spannable that emoji spans are put on.
 */
class et4(@JvmField val spannable: Spannable) {
    fun setSpan(span: Any, start: Int, end: Int, flags: Int) {
        spannable.setSpan(span, start, end, flags)
    }
}
