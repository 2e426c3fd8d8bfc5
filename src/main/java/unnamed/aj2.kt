package unnamed

/**
 * Compose's PopupPositionProvider in compiled form: [a] places a popup of contentSize for the
 * anchor bounds in a window.
 */
interface aj2 {
    fun a(bounds: cw1, windowSize: Long, direction: u72, contentSize: Long): Long
}
