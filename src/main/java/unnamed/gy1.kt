package unnamed

/**
 * A database connection holder; [c] runs transactions.
 */
interface gy1 {
    val c: RoomTransactor
}
