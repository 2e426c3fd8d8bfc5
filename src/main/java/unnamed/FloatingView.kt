package unnamed

import android.view.View

/**
 * A floating window anchored to [anchorView]: [screenLocation] holds the anchor's last position on
 * screen, [reposition] moves the window after the anchor.
 */
interface FloatingView {
    val screenLocation: IntArray

    val isAttachedToWindow: Boolean

    val anchorView: View

    fun reposition()
}
