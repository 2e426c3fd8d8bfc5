package unnamed

/**
 * A text cursor's visibility: [alpha] receives 1 (shown) or 0 (hidden); with [blinkEnabled] off
 * the cursor does not blink.
 */
interface CursorBlinker {
    val alpha: FloatSink

    val blinkEnabled: Boolean
}
