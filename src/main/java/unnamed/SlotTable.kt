package unnamed

/**
 * The slot table of a composition: its [slots].
 */
interface SlotTable {
    val slots: Iterable<Any?>
}
