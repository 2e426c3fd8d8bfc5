package unnamed

/**
 * One drag event: the packed [offset], its [timeMillis], and whether it ends the drag
 * ([isFinal]); [merge] joins a later event into it.
 */
interface DragDelta {
    val offset: Long
    val timeMillis: Long
    val isFinal: Boolean

    fun merge(other: DragDelta): DragDelta
}
