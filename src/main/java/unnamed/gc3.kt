package unnamed

/**
 * One pointer change: its pointer id [a] and whether it is pressed [h].
 */
interface gc3 {
    val a: Long
    val h: Boolean
}
