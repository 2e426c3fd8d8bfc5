package unnamed

/**
 * A text layout: its [layoutInput]; [cursorRect] gives the cursor rectangle at an offset.
 */
interface FieldLayout {
    val layoutInput: FieldLayoutInput

    fun cursorRect(offset: Int): RectBounds
}
