package unnamed

/**
 * Holds a text field's last layout: [layoutResult] (null before the first layout) and the
 * field's own view of it, [result].
 */
interface LayoutHolder {
    fun layoutResult(): TextLayoutSnapshot?

    val result: FieldLayout
}
