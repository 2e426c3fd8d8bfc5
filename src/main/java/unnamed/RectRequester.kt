package unnamed

/**
 * Brings a rectangle into view ([request], compiled form).
 */
interface RectRequester {
    fun request(bounds: RectBounds, continuation: ContinuationRef): Any?
}
